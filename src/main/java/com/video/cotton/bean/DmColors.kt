/*
 * A typed list of colour items, with no behaviour beyond ArrayList.
 */
package com.video.cotton.bean

class DmColors: ArrayList<DmColorItem>()

package com.core.video.upnp.entity

import org.fourthline.cling.support.model.PositionInfo

/** A renderer's answer to a position query. */
class ClingPositionResponse(info: PositionInfo) : ClingResponse<PositionInfo>(info)

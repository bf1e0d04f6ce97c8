/*
 * Holds the state for picking files to import. num counts the checked selectable rows and fileNum
 * counts all selectable rows. ctrlEnabled, countEnabled, count and ctrl are all worked out from
 * those two on each read, so their backing fields go unused and their setters only raise change
 * notifications. Assigning list notifies only list itself.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.util.ArrayList

class LocalBean:BaseObservable() {
    @Bindable
    var ctrlEnabled=false
        get() = fileNum>0
        set(value) {
            field=value
            notifyPropertyChanged(12)
        }
    @Bindable
    var countEnabled = false
        get() = num>0
        set(value) {
            field=value
            notifyPropertyChanged(10)
        }
    @Bindable
    var list: List<FileTxtBean> = ArrayList()
        set(value) {
            field=value
            notifyPropertyChanged(25)
        }
    @Bindable
    var count="\u5bfc\u5165\u4e66\u67b6"
        get() = if (num>0) "导入书架 ($num)" else "导入书架"
        set(value) {
            field=value
            notifyPropertyChanged(9)
        }
    @Bindable
    var ctrl ="\u5168\u9009"
        get() = if (num==fileNum&&num>0) "取消全选" else "全选"
        set(value) {
            field=value
            notifyPropertyChanged(11)
        }
    @Bindable
    var num: Int=0
        get() {
            var n=0
            list.forEach {
                // A row counts only if its checkbox is shown and checked, so a directory or local
                // entry is never counted, even when fileCheck is true.
                if (it.fileCheckShow&&it.fileCheck){
                    n++
                }
            }
            return n
        }
        set(value) {
            field=value
            notifyPropertyChanged(28)
        }
    @Bindable
    var fileNum: Int=0
        get() {
            var n=0
            list.forEach {
                if (it.fileCheckShow){
                    n++
                }
            }
            return n
        }
        set(value) {
            field=value
            notifyPropertyChanged(21)
        }
}

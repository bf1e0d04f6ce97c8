/*
 * Persists one chapter as an ObjectBox entity, indexed on bookUrl so chapters can be looked up per
 * book, and links it to a DBBook through a ToOne relation; selected and sourceName live only in
 * memory.
 */
package com.video.cotton.bean.novel

import androidx.databinding.BaseObservable

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

@Entity
data class DBBookChapter(
    @Id var id:Long =0L,
    var chapterId:String="",
    var url:String ="",
    var title:String="",
    @Index var bookUrl:String ="",
    var index:Int=0,
    ):BaseObservable() {
    /**
     * Not stored, so it returns to false whenever the chapter is loaded again.
     */
    @Transient
    var selected:Boolean=false
    /** Used to resolve relations */
    @Suppress("UNUSED")
    @JvmField
    @kotlin.jvm.Transient
    var __boxStore: BoxStore? = null
    @JvmField
    var author:ToOne<DBBook> = ToOne<DBBook>(this, DBBookChapter_.author)
    @Transient
    var sourceName:String=""
}

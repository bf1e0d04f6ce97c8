/*
 * Wraps a read-only list of Result entries, empty by default, each pairing a type string with a
 * type_name.
 */
package com.video.cotton.bean

data class RankClassify(
    var result: List<Result> = emptyList()
) {
    data class Result(
        var type: String = "",
        var type_name: String = ""
    ) {
        override fun toString(): String {
            return "Result(type=$type, type_name=$type_name)"
        }
    }

    override fun toString(): String {
        return "RankClassify(result=$result)"
    }
}

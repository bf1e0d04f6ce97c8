/*
 * Callback contract receiving a JSON object together with an untyped snapshot identifier.
 */
package data.cache

import org.json.JSONObject

interface JsonHandler {
    fun handle(snapshotId: Any?, json: JSONObject)
}

/*
 * Creates JSON handlers for account records and registers cache entries; its companion initial
 * value is always zero.
 */
package data.cache

interface RecordRepository {
    fun createRecord(
        primaryAccountId: String,
        codePolicy: Int,
        subAccounts: List<String>,
        failures: List<Number>,
    ): JsonHandler
    
    fun register(row: CacheEntry)
    
    companion object {
        val initialValue: Int
            get() = 0
    }
}

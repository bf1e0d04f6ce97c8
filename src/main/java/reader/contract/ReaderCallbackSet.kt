/*
 * Declares openFile as a Callback, with a nested Delegate also a Callback.
 */
package reader.contract

interface openFile : Callback {
    interface Delegate : Callback
}

/*
 * Declares ReaderTask as a Listener subtype that adds no members.
 */
package reader.contract

interface ReaderTask : Listener

/*
 * Declares ViewModel as an Observer subtype that adds no members.
 */
package reader.contract

interface ViewModel : Observer

{

}

/*
 * Immutable launch record with every field a non-null string, compared by value.
 */
package a1617wan.cynorix.combo.kotlin.beans

data class Launch(val gid: String, val id: String, val image: String,
                  val name: String, val sort: String, val status: String, val system: String,
                  val type: String)

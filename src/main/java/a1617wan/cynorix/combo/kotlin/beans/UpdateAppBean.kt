/*
 * Holds one app update record; every field, including the version code, is a String.
 */
package a1617wan.cynorix.combo.kotlin.beans

data class UpdateAppBean (
     val apk_file_url: String,
     val constraint: String,
     val new_md5: String,
     val new_version: String,
     val target_size: String,
     val update: String,
     val update_log: String,
     val versionCode: String
)

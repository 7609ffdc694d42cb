/*
 * Holds the string keys under which URLs and a file name are looked up. The values are key names,
 * not URLs themselves.
 */
package com.jalderex.core

public object AlfredUrl {
    public const val Glossary: String = "glossary_url"
    public const val Aldo: String = "aldo_url"
    public const val UserInterest: String = "user_interest_url"
    public const val Account: String = "account_url"
    public const val FirebasePublicStorage: String = "firebase_public_storage"
    public const val Glue: String = "glue_url"
    public const val DeleteAccount: String = "delete_account_url"
    public const val FilterRules: String = "filter_rules_url"
    public const val Casio: String = "casio_url"
    /**
     * Unlike the other keys, this one names a file name rather than a URL.
     */
    public const val FilterRulesFileName: String = "filter_rules_file_name"
}

/*
 * Splits typed phone text into its first two digits and the rest. For example, "(12) 3" gives the
 * digits 123 and so Phone(12, 3). A remainder too long for a Long also gives null.
 */
package mappers

import com.jalderex.core.domain.entity.lead.Phone

/**
 * The digits of a phone typed with its DDD: "11987654321" gives Phone(11, 987654321). Fewer than
 * three digits give null.
 */
fun toLeadPhone(phone: String): Phone? {
    val digits = phone.filter { it.isDigit() }
    if (digits.length < 3) return null
    val number = digits.substring(2).toLongOrNull() ?: return null
    return Phone(digits.substring(0, 2).toLong(), number)
}

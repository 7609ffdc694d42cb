/*
 * Four optional phone numbers; each may be null, and toString then prints "null".
 */
package app.model.ldp

data class Phones2(
    val alternative: String?,
    val lead: String?,
    val mobile: String?,
    val primary: String?
) {
    override fun toString(): String {
        return "LDPPhones(alternative=$alternative, lead=$lead, mobile=$mobile, primary=$primary)"
    }
}

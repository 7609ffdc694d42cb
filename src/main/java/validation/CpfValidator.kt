package validation

class CpfValidator(private val errorMessage:String):Validator() {

    override fun getErrorMessage(): String {
        return errorMessage
    }

    override fun validate(value: String): Boolean {
        if(value.isEmpty()) return false
        // Formatting characters such as dots and dashes are dropped, so formatted input is
        // accepted.
        var digits = value.filter { it.isDigit() }.map { it.toString().toInt() }

        if (digits.count() != 11) return false

        // Repeated digits pass both check digits, e.g. all ones give 1 and 1, so they are
        // rejected.
        val isSame = digits.all { it == digits[0] }
        if (isSame) return false

        // First check digit: weighted sum of the first nine digits, modulo 11
        var dv1 = 0
        for (i in 0 until 9) {
            dv1 += digits[i] * (i + 1)
        }
        dv1 %= 11
        // A remainder of 10 maps to digit 0.
        if (dv1 >= 10) dv1 = 0

        // Second check digit also weighs in the first check digit
        var dv2 = 0
        for (i in 0 until 9) {
            dv2 += digits[i] * i
        }
        dv2 = (dv2 + (dv1 * 9)) % 11

        if (dv2 >= 10) dv2 = 0

        return digits[9] == dv1 && digits[10] == dv2
    }


}

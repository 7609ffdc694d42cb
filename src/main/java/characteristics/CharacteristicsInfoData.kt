package characteristics

/**
 * One cell of the listing's characteristics: a label and its value.
 */
data class CharacteristicsInfoData(
    val title: String,
    val value: String
)

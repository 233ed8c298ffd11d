package model

/** A country or a province of one, as the billing address selectors list it: its code and its name. */
data class Region(
    val code: String,
    val name: String
) {
    /** The selectors' adapters show a region by its name. */
    override fun toString() = name
}

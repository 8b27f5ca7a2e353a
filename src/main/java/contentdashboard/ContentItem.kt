/*
 * Holds the data for one dashboard row. type picks its layout and the nullable fields hold its
 * text and links. equals and hashCode compare all six fields, so two separate items with the same
 * content count as equal.
 */
package contentdashboard

class ContentItem(
    val type: ContentType,
    val title: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val imageUrl: String? = null
) {
    enum class ContentType {
        /**
         * The order counts: ContentAdapter uses each constant's ordinal as its view type.
         */
        HEADER, HEAD_TITLE, FEATURED, TRENDING
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonText != other.buttonText) return false
        if (buttonUrl != other.buttonUrl) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null field adds 0, and each step multiplies by 31 so field order affects the hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContentDashboardItem(type=$type, title=$title, description=$description, buttonText=$buttonText, buttonUrl=$buttonUrl, imageUrl=$imageUrl)"
    }
}

package app.tags

interface TagStore {
    /**
     * Inserts one link per tag with the same id; an empty set inserts nothing.
     */
    fun putTags(id: String, tags: Set<String>) {
        tags.forEach { insertTag(TagLink(it, id)) }
    }
    fun loadTags(id: String): List<String>
    fun insertTag(tag: TagLink)
}

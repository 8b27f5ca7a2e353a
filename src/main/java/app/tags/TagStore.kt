/*
 * Stores tags per id; putTags turns a tag set into one insertTag call per tag.
 */
package app.tags

import androidx.work.impl.model.WorkTag

interface TagStore {
    fun putTags(id: String, tags: Set<String>) {
        tags.forEach { insertTag(WorkTag(it, id)) }
    }
    fun loadTags(id: String): List<String>
    fun insertTag(tag: WorkTag)
}

/*
 * Holds an integer id with optional Posts, null unless supplied.
 */
package com.ixnevex.drive.persistence.tables

import com.ixnevex.drive.api.objects.Posts

data class Content (
  var id: Int = 0,
  val posts: Posts? = null,
) {

}

/*
 * Wraps one Compose-backed view as a RecyclerView row holder, keeping its exact type for binding.
 */
package app.episodelist.adapter

import androidx.compose.ui.platform.AbstractComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder<ComposeView : AbstractComposeView>(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

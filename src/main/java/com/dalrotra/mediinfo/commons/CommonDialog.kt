package com.dalrotra.mediinfo.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dalrotra.mediinfo.databinding.DialogInfoBinding

/**
 * A message with a yes and a no answer, reported to the handler as true and false. The one-button
 * form (message, ok) has no title, and its button answers false, which closes it.
 */
class CommonDialog(
    private val title: String,
    private val message: String,
    private val yes: String?,
    private val no: String
) : DialogFragment() {

    /**
     * An empty title hides the title view. A null yes hides the yes button, so only the no button
     * is left.
     */
    constructor(message: String, ok: String) : this("", message, null, ok)

    interface CommonInfoHandler {
        fun handleInfoResponse(response: Boolean)
    }

    /**
     * Stays null until setResponseHandler is called, so a tap before then does nothing.
     */
    private var handler: CommonInfoHandler? = null

    fun setResponseHandler(handler: CommonInfoHandler) {
        this.handler = handler
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogInfoBinding.inflate(inflater, container, false)
        // An empty title takes the title view out of the layout, so no blank line is left in its
        // place.
        if (title.isEmpty()) binding.tvTitle.gone() else binding.tvTitle.text = title
        binding.tvMessage.text = message
        if (yes == null) {
            binding.tvInfo.gone()
        } else {
            binding.tvInfo.text = yes
            // The dialog does not dismiss itself here. What happens after the answer is up to the
            // handler.
            binding.tvInfo.setOnClickListener { handler?.handleInfoResponse(true) }
        }
        binding.tvCancel.text = no
        binding.tvCancel.setOnClickListener { handler?.handleInfoResponse(false) }
        return binding.root
    }
}

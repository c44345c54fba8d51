/*
 * Checks the three fields and the network before calling the view model, then follows the returned
 * LiveData. LOADING opens the shared progress dialog, and each outcome closes it and shows a
 * toast.
 */
package com.dalrotra.mediinfo.view.activity

import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalrotra.mediinfo.R
import com.dalrotra.mediinfo.commons.Utility
import com.dalrotra.mediinfo.commons.isNetworkAvailable
import com.dalrotra.mediinfo.commons.visible
import com.dalrotra.mediinfo.core.HttpStatus
import com.dalrotra.mediinfo.databinding.ActivityFeedbackBinding
import com.dalrotra.mediinfo.viewModels.CommonViewModel

/**
 * Sends the user's name, e-mail and message; nothing is sent while a field is empty or the e-mail
 * is not one. The screen closes once the server accepts the feedback.
 */
class FeedbackActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Created on first use and scoped to this activity.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The header layout provides the title and back arrow instead.
        supportActionBar?.hide()
        binding.header.tvCName.text = getString(R.string.feedback_title)
        binding.header.ivBack.visible()
        binding.header.ivBack.setOnClickListener { onBackPressed() }
        binding.btnSubmit.setOnClickListener { sendFeedback() }
    }

    private fun sendFeedback() {
        // Trimmed, so a field of only spaces counts as empty.
        val name = binding.etUSerName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val message = binding.etFeedback.text.toString().trim()
        if (name.isEmpty() || message.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getString(R.string.feedback_error), Toast.LENGTH_LONG).show()
            return
        }
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_LONG).show()
            return
        }
        // Each valid tap starts a new request and observes its LiveData for this activity's
        // lifecycle.
        commonViewModel.sendFeedbackApi(this, Utility.APPID, email, name, message).observe(this) {
            when (it.status) {
                HttpStatus.LOADING -> Utility.showProgressDialog(getString(R.string.please_wait), this)
                HttpStatus.SUCCESS -> {
                    Utility.hideProgressDialog()
                    Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
                    // Only status "1" closes the screen; otherwise the server's message is shown
                    // and the form stays for another try.
                    if (it.data?.status == "1") finish()
                }
                // Both failure states hide the dialog and show the Resource's error text.
                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Utility.hideProgressDialog()
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}

/*
 * Runs a count-up or count-down focus timer and ends with a summary dialog. The route sets mode
 * and time before initView runs, and initView reads them to pick the title and timer kind.
 * Play/pause and complete clicks only flip the isStart flow. A collector on that flow starts or
 * cancels the timer job. Each tick writes the current second back into time, so time holds the
 * live reading that both resuming and the dialog use.
 */
package com.zaltabex.module_home.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltabex.libbasecoreui.utils.DateTimeUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_home.Constants
import com.zaltabex.module_home.R
import com.zaltabex.module_home.databinding.ActivityCountBinding
import com.zaltabex.module_home.databinding.DialogCompleteBinding
import com.zaltabex.module_home.util.TimeMode
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path = "/home/route/COUNT_UP_PAGE")
class CountActivity : BaseViewModelActivity2<BaseViewModel2, ActivityCountBinding>() {


    // Filled from the route extras "mode" and "time" by CountActivity$$ARouter$$Autowired
    @JvmField
    var mode: String = TimeMode.CountUp.name

    @JvmField
    var time: Int = 0
    /**
     * Holds the starting countdown length, because each tick overwrites time.
     */
    private var countDownTime = 0

    /**
     * Starts true, so the collector starts the timer as soon as the page opens.
     */
    private var isStart: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private var timeJob: Job? = null


    override fun createViewModel() = BaseViewModel2()

    override fun createViewBinding() = ActivityCountBinding.inflate(layoutInflater)

    override fun initView() {

        binding.tvTitle.text = when (TimeMode.valueOf(mode)) {
            TimeMode.CountUp -> "正计时"

            else -> {
                "倒计时"
            }
        }
        // Must be copied before any tick changes time.
        countDownTime = time

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnPlayAndPause.setOnClickListener {
            // Only the flag changes here; the collector below reacts to the new value.
            isStart.value = !isStart.value
        }

        binding.btnComplete.setOnClickListener {
            // Stopping first cancels the timer job, so time stays fixed while the dialog shows it.
            isStart.value = false
            showCompleteDialog()
        }


        // Start or stop the timer job whenever the play/pause state changes
        lifecycleScope.launch {
            isStart.collectLatest { isStart ->
                binding.btnPlayAndPause.text = if (isStart) "暂停" else "继续"
                if (isStart) {
                    // Cancels any running job so that two jobs never write time at once.
                    timeJob?.cancel()
                    when (TimeMode.valueOf(mode)) {
                        TimeMode.CountUp -> {
                            // Starts from time, which onTick keeps current, so resuming continues
                            // from the last shown second and not from zero.
                            timeJob = DateTimeUtils.countUp(
                                lifecycleScope,
                                time,
                                onTick = ::onTick,
                                onFinish = ::onFinish
                            )
                        }

                        TimeMode.CountDown -> {
                            timeJob = DateTimeUtils.countDown(
                                time,
                                scope = lifecycleScope,
                                onTick = ::onTick,
                                onFinish = ::onFinish
                            )
                        }

                        else -> {

                        }
                    }
                } else {
                    // Cancelling keeps time at its last tick, ready for a resume.
                    timeJob?.cancel()
                }
            }

        }
    }

    private fun onTick(second: Int) {
        binding.tvTime.text = DateTimeUtils.secondsToString(second)
        // Keeps time equal to the displayed reading for resume and for the dialog.
        time = second
    }

    private fun onFinish() {
        // Setting false makes the collector cancel the job and label the button "继续".
        isStart.value = false
    }

    @SuppressLint("SetTextI18n")
    private fun showCompleteDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_complete) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val binding = DialogCompleteBinding.bind(v!!)

                // In CountUp mode the elapsed time is the total. In CountDown mode the original
                // length is the total. For example, a 1500 s countdown stopped with 1200 s left
                // shows a focus time of 300 s and a total of 1500 s.
                val totalTime = if (TimeMode.valueOf(mode) == TimeMode.CountUp)
                    time else countDownTime
                binding.apply {
                    tvTime.text = "专注时长:${
                        DateTimeUtils.secondsToString(
                            when (TimeMode.valueOf(mode)) {
                                TimeMode.CountUp -> {
                                    time
                                }

                                else -> {
                                    countDownTime - time
                                }
                            }
                        )
                    }"
                    tvTotalTime.text = "总时长:${DateTimeUtils.secondsToString(totalTime)}"
                    btnOk.setOnClickListener {
                        dialog?.dismiss()
                        // Closes the timer page along with the dialog, because the dialog cannot
                        // be cancelled.
                        finish()
                    }
                }
            }

        }).setCancelable(false).setMaskColor(Color.parseColor(Constants.MASK_COLOR))
    }

}

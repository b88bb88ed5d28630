/*
 * Runs a focus countdown of `time` seconds, then an optional break of `interval` seconds, and
 * repeats until the user finishes. A boolean StateFlow drives the focus timer: each true value
 * cancels any running job and calls startTomato, and false only cancels it. Each phase rebinds the
 * click handlers of both buttons, so which handler is live depends on the current phase. The
 * completion dialog shows the accumulated focus seconds and the total seconds that have passed.
 */
package com.zaltabex.module_home.ui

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
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Route(path ="/home/route/TOMATO_PAGE")
class TomatoActivity : BaseViewModelActivity2<BaseViewModel2, ActivityCountBinding>() {
    /**
     * Starts as the launch duration in seconds from the intent. After that, onTick overwrites it
     * with the seconds left in whichever countdown is running, break or focus.
     */
    @JvmField
    var time = 0
    @JvmField
    var interval = 0
    
    private var breakTimes = 0
    /**
     * Fixed length of one focus round, copied from time in initView before any tick can change
     * time.
     */
    private var countDownTime = 0
    private var isPause = false
    private var isbreak = false
    /**
     * Grows by one on every tick, in focus rounds and breaks alike.
     */
    private var totalTime = 0
    /**
     * Number of focus rounds that reached onTomatoFinish.
     */
    private var times = 0
    /**
     * When true, startTomato begins a full round from countDownTime. When false, it resumes from
     * the remaining seconds held in time.
     */
    private var isnew = true
    /**
     * Starts true, so the collector in initView begins the first round at once. StateFlow ignores
     * a value equal to the current one, so such an assignment triggers nothing.
     */
    private val isStart = MutableStateFlow(true)
    private var timeJob: Job? = null
    override fun createViewModel(): BaseViewModel2 = BaseViewModel2()

    override fun createViewBinding(): ActivityCountBinding  =  ActivityCountBinding.inflate(layoutInflater)

    override fun initView() {
        binding.tvTitle.text = "番茄钟"
        countDownTime = time
        binding.ivBack.setOnClickListener{finish()}
        binding.btnPlayAndPause.setOnClickListener {
            isPause=!isPause
            isStart.value = !isStart.value
        }
        binding.btnComplete.setOnClickListener{
            isPause=true
            isStart.value = false
            showCompleteDialog()
        }
        // Pausing cancels the job. Resuming creates a new job that starts from the remaining
        // seconds, because isnew is already false.
        lifecycleScope.launch {
            isStart.collectLatest{
                binding.btnPlayAndPause.text = if(it) "暂停" else "继续"
                when(it){
                    true -> {
                        timeJob?.cancel()
                        startTomato()
                    }
                    false -> {
                        timeJob?.cancel()
                    }
                }
            }
        }
    }
    private fun onTick(second: Int) {
        binding.tvTime.text = DateTimeUtils.secondsToString(second)
        time = second
        totalTime++
    }
    /**
     * Setting isStart to false makes the collector cancel the job that just ended. Both buttons
     * are then rebound, so 跳过休息 starts a fresh full round and 开始休息 starts the break.
     */
    private fun onTomatoFinish() {
        isStart.value = false
        binding.tvTime.text = "太棒了\n休息一下"
        binding.btnPlayAndPause.text = "跳过休息"
        binding.btnComplete.text = "开始休息"
        binding.btnComplete.setOnClickListener {
            startBreak()
        }
        binding.btnPlayAndPause.setOnClickListener {
            isnew = true
            isStart.value = true
        }
        times++
    }
    /**
     * isStart is false after a focus round, so setting it to true with isnew set makes the
     * collector start a full-length round.
     */
    private fun onBreakFinish() {
        isnew = true
        isStart.value = true
        isbreak =false
        Logger.t("结束").d(isbreak)
        breakTimes++
    }
    private fun startBreak(){
        timeJob =  DateTimeUtils.countDown(interval,lifecycleScope, {
            onTick(it)
        }) {
            // Cancelled by 完成 (isPause set), the break ends without starting a new round; cancelled
            // by 跳过休息 (isStart already true), onBreakFinish has run already.
            if(!isPause && !isStart.value) onBreakFinish()
        }
        binding.btnPlayAndPause.text = "跳过休息"
        binding.btnComplete.text = "完成"
        isbreak = true
        Logger.t("开始").d(isbreak)
        binding.btnComplete.setOnClickListener{
            isPause=true
            isStart.value = false
            // isStart is already false during a break, so the collector cancels nothing; the break
            // job is cancelled here.
            timeJob?.cancel()
            showCompleteDialog()
        }
        binding.btnPlayAndPause.setOnClickListener{
            onBreakFinish()
        }
    }

    private fun startTomato(){
          // Example: with time 1500, a pause at 1200 seconds left leaves time at 1200 and isnew
          // false, so resuming counts down from 1200.
          timeJob =  DateTimeUtils.countDown(if(isnew) countDownTime else time,lifecycleScope, {
              onTick(it)
          }) {
              // This callback also runs when the job is cancelled. isPause separates a
              // cancellation caused by pause or 完成 from a round that ended naturally.
              if(isPause){
                  binding.btnPlayAndPause.text = "继续"
              }else{
                  onTomatoFinish()
              }
          }
        // Cleared once the round starts, so later restarts of the same round resume instead of
        // resetting.
        isnew = false
        binding.btnComplete.text = "完成"
        binding.btnComplete.setOnClickListener{
            isPause=true
            isStart.value = false
            showCompleteDialog()
        }
        binding.btnPlayAndPause.setOnClickListener{
            isPause=!isPause
            isStart.value = !isStart.value
        }
    }

    private fun showCompleteDialog(){
        CustomDialog.show(object : OnBindView<CustomDialog?>(R.layout.dialog_complete) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                // This local binding shadows the activity's binding inside onBind.
                val binding = DialogCompleteBinding.bind(v!!)
                val totalstr = "总时长:" + DateTimeUtils.secondsToString(totalTime)
                Logger.t("最后").d(isbreak)
                val timestr =
                    "专注时长:" + DateTimeUtils.secondsToString(countDownTime * times + if(!isbreak) countDownTime-time else 0)
                binding.tvTime.text=timestr
                binding.tvTotalTime.text=totalstr
                binding.btnOk.setOnClickListener {
                    dialog?.dismiss()
                    finish()
                }
            }
        })
            .setCancelable(false)
            .setMaskColor(Color.parseColor(Constants.MASK_COLOR))
    }
}

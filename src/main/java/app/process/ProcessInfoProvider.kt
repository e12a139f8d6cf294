/*
 * Looks up this app's running processes through ActivityManager and picks out the one the caller
 * runs in. getAppProcesses keeps entries with the app's uid and flags the one whose name equals
 * the application's default process name. getCurrentProcess matches by pid and, when nothing
 * matches, builds a fallback named by the best process-name API the platform offers.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils

object ProcessInfoProvider {

    fun getAppProcesses(context: Context): List<ProcessDetails> {
        val uid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list both give an empty result.
        val processes = activityManager?.runningAppProcesses.orEmpty()
        return processes
            .filterNotNull()
            .filter { it.uid == uid }
            .map { ProcessDetails(
                processName = it.processName,
                pid = it.pid,
                importance = it.importance,
                isDefaultProcess = it.processName == defaultProcessName
            ) }
    }

    fun getCurrentProcess(context: Context): ProcessDetails {
        val pid = Process.myPid()
        // The fallback uses importance 0 and isDefaultProcess false whatever the real process is.
        return getAppProcesses(context).find { it.pid == pid } ?: ProcessDetails(
            processName = resolveProcessName(),
            pid = pid,
            importance = 0,
            isDefaultProcess = false
        )
    }

    private fun resolveProcessName(): String {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            return Process.myProcessName()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()?.let { return it }
        }
        // Last resort; may return an empty string when no name can be resolved.
        return ProcessUtils.getMyProcessName() ?: ""
    }
}

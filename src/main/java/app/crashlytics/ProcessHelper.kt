/*
 * Builds ProcessInfo records for the app's own processes. getRunningProcesses asks the
 * ActivityManager for running processes, keeps those with the app's uid, and flags the one named
 * like the application's default process. getCurrentProcess looks up the calling pid in that list.
 * If the pid is not there, it builds a record from the platform-reported process name with
 * importance 0.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Build.VERSION
import android.os.Process
import report.FinishReadingPageContent.Report.Session.Execution.ProcessInfo

object ProcessHelper {

    /** Create a single ProcessInfo from the given values.  */
    fun createProcessInfo(
        processName: String, pid: Int,
        importance: Int
    ): ProcessInfo {
        return buildProcessInfo(processName, pid, importance, false)
    }

    /**
     * All arguments except the name default to zero or false.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessInfo {
        return ProcessInfo.builder()
            .processName(processName)
            .pid(pid)
            .importance(importance)
            .defaultProcess(isDefaultProcess)
            .build()
    }

    /**API を使用して現在アプリ内で動作している processとそれらの importance を読み出し、
     * それらを 単一のリスト に集約して返します。
     *
     * @param context is needed to be able to get the ActivityManager.
     * @return アプリと同じ uid で動作しているprocessの詳細をすべて含む単一のList。
     */
    fun getRunningProcesses(context: Context): List<ProcessInfo> {
        val appUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName
        // A failed cast or a null process list becomes an empty list, so the result is then empty,
        // not an error.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val procInfo = manager?.runningAppProcesses ?: emptyList()

        val processList: MutableList<ProcessInfo> = ArrayList()
        // Null entries are dropped, and processes under another uid are excluded.
        for (proc in procInfo.filterNotNull().filter { it.uid == appUid }) {
            processList.add(
                ProcessInfo.builder()
                    .processName(proc.processName)
                    .pid(proc.pid)
                    .importance(proc.importance)
                    .defaultProcess(proc.processName == defaultProcessName)
                    .build()
            )
        }

        return processList
    }

    /**アプリ内の 動作中のすべてのprocessを読み出し、
     * その中から pid が一致する"現在のprocess"を見つける。
     * 見つからない場合は現在のprocess名と pid から作成する。
     *
     * @param context 実行中のすべてのアプリprocessから"現在のprocess"を見つけるために使用される
     * @return 現在のprocessの詳細
     */
    fun getCurrentProcess(context: Context): ProcessInfo {
        val pid = Process.myPid()

        // The first entry with a matching pid wins.
        val process: ProcessInfo? = getRunningProcesses(context).find { it.pid == pid }

        // The fallback record is never marked as the default process.
        return process ?: createProcessInfo(getProcessName(), pid, 0)
    }

    @Suppress("DEPRECATION")
    private fun getProcessName(): String {
        // Newer releases use Process.myProcessName, API 28 and above uses
        // Application.getProcessName, and older releases get an empty name.
        return if (VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else if (VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName() ?: ""
        } else {
            ""
        }
    }
}

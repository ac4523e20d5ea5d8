/*
 * Reports scan progress: apps scanned, percent complete and the results gathered so far.
 */
package app.config;

import java.util.List;

import app.config.model.AppInfo;

public interface ScanProgressListener {
    void onScanProgress(int scannedApps, double progressPercent, List<AppInfo> results);
}

/*
 * Background thread that waits for the service to finish initializing, checks one server's network
 * with 3 attempts, stores the result as its priority, then wakes waiters on the shared signal.
 */
package com.renletro.reader;

class ReaderManagerService$3 extends Thread {
	final ReaderManagerService service;
	
	final ReaderServerInfo info;
	
	final CompletionSignal lock;

	ReaderManagerService$3(ReaderManagerService paramReaderManagerService, ReaderServerInfo paramServerInfo,
			CompletionSignal paramCompletionSignal) {
		this.service = paramReaderManagerService;
		this.info = paramServerInfo;
		this.lock = paramCompletionSignal;

	}

	@Override
	public void run() {
		// 等待初始化完成后再进行网络检测
		while (service.initializing) {
			try {
				// Polls once per second; an interrupt is only printed, so the wait continues.
				sleep(1000);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
		}
		int res = service.checkServerNetWork(info, 3);
		// 无法测试时置为整型最大
		this.info.priority(res <= 0 ? Integer.MAX_VALUE : res);
		DebugLog.log(ReaderManagerService.TAG,
				"网络检测结果" + "  " + info.host() + "   " + "	" + info.priority() + "毫秒");
		// notifyAll must hold lock's monitor, or it throws IllegalMonitorStateException.
		synchronized (lock) {
			lock.signal();
			lock.notifyAll();
		}
	}
}

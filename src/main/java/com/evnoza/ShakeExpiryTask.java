package com.evnoza;

/**
 * Stop the detection after a given period of time.
 * 
 */

final class ShakeExpiryTask implements Runnable {
    
    private z shakeDetector;

    /**
     * Only the detector is kept, and each run() logs, then calls d() and e() on it.
     */
    ShakeExpiryTask(z shakeDetector, AdController adController) {
	this.shakeDetector = shakeDetector;
    }
    
    @Override
    public final void run() {
	AdLog.i("LBAdController", "shake ad detection expires");
	shakeDetector.d();
	shakeDetector.e();
    }
}

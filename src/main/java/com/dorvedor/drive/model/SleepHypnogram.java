package com.dorvedor.drive.model;

import java.io.Serializable;

/**
 * A sleep hypnogram is a series of sleep stages 
 */
public class SleepHypnogram implements Serializable {
	// Sleep Stages
	// Note: Digits used here match the stage values stored
	// in the hypnogram vector, so these can be used to parse the
	// vector of sleep stages readily
	public enum SleepStage {
		SLEEP   (0x0000),
		WAKE    (0x0001),
		ABSENT  (0x0002),
		UNKNOWN (0x0003),
		BREAK   (0x0004),
		LIGHT   (0x0005),
		DEEP    (0x0006),
		REM     (0x0007);
		
		/**
		 * The stage value is discarded here; get() maps digits through its own switch, so a new
		 * stage needs a case there as well.
		 */
		private SleepStage(final int stage) {}
	};
	
	public int[] stages;

	/** 
	 * Create a hyphogram from a vector of stage digits.
	 * A null vector results in an empty hypnogram.
	 * @param stages
	 */
	public SleepHypnogram(int[] stages) {
		if(stages == null) {
			this.stages = new int[0];
		} else {
			// The caller's array is kept as passed, not copied, so later writes to it show through
			// this hypnogram.
			this.stages = stages;
		}
	}
	
	/**
	 * Create a test hypnogram spanning a T = 1 night
	 * @return A int[] vector in the form of an SleepHypnogram
	 */
	public static int[] getTestHypnogram() {
		int[] testHypnogram = new int[500];
		
		// Fixed 500 epochs. The 100-200 and 200-250 ranges both write Break, so epochs 100 to 249
		// are all Break.
		for(int n = 0; n < 500; n++) {						// 1 night = 500 epochs
			if(n <  100) 	testHypnogram[n] = 1;			// Wake
			if(n >= 100 &&
			   n <  200) 	testHypnogram[n] = 4;			// Break
			if(n >= 200 &&
			   n <  250) 	testHypnogram[n] = 4;			// Break
			if(n >= 250 &&
			   n <  300) 	testHypnogram[n] = 5;			// Light
			if(n >= 300 &&
			   n <  400) 	testHypnogram[n] = 7;			// REM
			if(n >= 400 &&
			   n <  450) 	testHypnogram[n] = 6;			// Deep
			if(n >= 450 &&
			   n <  500) 	testHypnogram[n] = 1;			// Final wake time
		}
		
		return testHypnogram;	
	}
	
	/** 
	 * Retrieves the sleep stage at specified epoch
	 * @param index the epoch number
	 * @throws ArrayIndexOutOfBoundsException if index >= size of the hypnogram
	 * @return The stage at specified epoch
	 */
	public SleepStage get(int index) {
		// Check bounds
		if(index >= stages.length) {
			// Only the upper bound is checked here; a negative index still throws from the array
			// access below.
			throw new ArrayIndexOutOfBoundsException();
		}
		
		int stage = stages[index];		
		switch (stage){
			case 0: 	return SleepStage.SLEEP;
			case 1: 	return SleepStage.WAKE;
			case 2: 	return SleepStage.ABSENT;
			case 3: 	return SleepStage.UNKNOWN;
			case 4: 	return SleepStage.BREAK;
			case 5: 	return SleepStage.LIGHT;
			case 6: 	return SleepStage.DEEP;
			case 7: 	return SleepStage.REM;
			// Any digit outside 0..7 reads as UNKNOWN rather than throwing.
			default: 	return SleepStage.UNKNOWN;
		}
	}
	
	/**
	 * Return the number of epochs in this hypnogram
	 * @return count of epochs in hypnogram
	 */
	public int size () {
		return stages.length;
	}
}

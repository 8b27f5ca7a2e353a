package com.dorvedor.drive.model;

import com.dorvedor.drive.common.ValidationStatus;

/**
 * An UserProfile is used to hold personal data
 */
public final class UserProfile {

	public int age;
	public float weight;
	public int heightFeet;
	public int heightInch;
	public Gender gender = Gender.GENDER_NOT_SET;
	
	public enum Gender {
		MALE,
		FEMALE,
		OTHER,
		PREFER_NOT_TO_SAY,
		GENDER_NOT_SET
	}

	/**
	 * @param age int age in years
	 * @return USER_OK if age is in acceptable value range <br>
	 * 		   USER_AGE_OUTSIDE_BOUNDS if age is under 12 or over 100
	 */
	public ValidationStatus setAge(int age) {
		// Test for value out of range
		if(age < 12 || age > 100) {
			// Both bounds are inclusive: 12 and 100 are accepted, 11 and 101 are rejected.
			return ValidationStatus.USER_AGE_OUTSIDE_BOUNDS;
		}
		this.age = age;
		return ValidationStatus.USER_OK;
	}

	/**
	 * Age is age in years
	 * @return int Age in years
	 */
	public int getAge() {
		return age;
	}

	/**
	 * @param weight float weight
	 * @return USER_WEIGHT_OUTSIDE_BOUNDS if weight is under 60 or over 1000 <br>
	 * 		   USER_OK if weight is in acceptable value range
	 */
	public ValidationStatus setWeight(float weight) {
		// Test for value out of range
		if(!(weight >= 60 && weight <= 1000)) {
			// Written as a negated range test so that NaN, which fails every comparison, is also
			// rejected.
			return ValidationStatus.USER_WEIGHT_OUTSIDE_BOUNDS;
		}
		this.weight = weight;
		return ValidationStatus.USER_OK;
	}

	/**
	 * Returns the weight
	 * @return float Weight
	 */
	public float getWeight() {
		return weight;
	}
	
	/**
	 * Sets the user height.
	 * Height is expressed in feet and inches.
	 * Height must lie in the the range from 4'0" to 8'0"
	 * @param feet int 
	 * @param inches int
	 * @return USER_HEIGHT_OUTSIDE_BOUNDS if height is lower than 4'0" or higher than 8'0"
	 */
	public ValidationStatus setHeight(int feet, int inches) {
		// Compute the height in feet as float
		float heightFt = (float) feet + (float) inches / 12.0f;
		
		// Inches are not limited to 0..11: 3 feet 12 inches gives 4.0, passes, and is stored as 4
		// and 0.
		if(feet >= 0 && inches >= 0) {
			// Both ends are inclusive: 4'0" and 8'0" pass, while 8'1" gives about 8.083 and fails.
			if(heightFt > 8.f || heightFt < 4.f) {
				return ValidationStatus.USER_HEIGHT_OUTSIDE_BOUNDS;
			} else {
				// Set the values
				this.heightFeet = feet + inches / 12;
				this.heightInch = inches % 12;
				return ValidationStatus.USER_OK;
			}
		} else {
			// Values for feet or inches are invalid
				return ValidationStatus.USER_HEIGHT_OUTSIDE_BOUNDS;
		}
	}
	
	/**
	 * Return the floor value of the height in feet
	 * @return The floor value of the height in feet as int
	 */
	public int getHeightFeet() {
		return heightFeet;
	}
	
	/**
	 * Return the value of the remaining inches of the height
	 * @return The value of the remaining inches of the height as int
	 */
	public int getHeightInch() {
		return heightInch;
	}
	
	/**
	 * Sets the gender
	 * @param gender
	 * @return 
	 * <ul>
	 * <li>USER_OK if the gender data is correct</li>
	 * <li>USER_GENDER_NOT_SET if gender value is GENDER_NOT_SET</li>
	 * </ul>
	 */
	public ValidationStatus setGender(Gender gender) {
		// A null gender is not GENDER_NOT_SET, so it is stored with USER_OK; the switch in
		// ENGINEERING_humanReadableGenderAsEnglishLanguageString then throws NullPointerException.
		if(gender == Gender.GENDER_NOT_SET) {
			return ValidationStatus.USER_GENDER_NOT_SET;
		} else {
			this.gender = gender;
			return ValidationStatus.USER_OK;
		}
	}
	
	/**
	 * Returns the user's gender
	 * @return A gender enum value
	 */
	public Gender getGender() {
		return gender;
	}
	
	/**
	 * @return string descriptor of the gender in English language
	 */
	public String ENGINEERING_humanReadableGenderAsEnglishLanguageString(){
		String tmpGender = "";
		switch (gender) { 
			case FEMALE:				tmpGender = "female";			break;
			case MALE:					tmpGender = "male";				break;
			case OTHER:					tmpGender = "Other";			break;
			case PREFER_NOT_TO_SAY:		tmpGender = "prefer not to say";break;
			case GENDER_NOT_SET:		tmpGender = "gender not set";	break;
			default:																				
		}
		return tmpGender;
	}
	
}

/*
 * Holds one set of body measurement values as a plain mutable bean: every field is private and
 * reached only through a matching getter and setter pair, with no validation, derived values or
 * cross-field logic. Because it implements Serializable with default serialization, its field
 * names and types make up its serialized form, so renaming or retyping a field changes which
 * earlier serialized instances can still be read back.
 */
package com.cyrolio.Model;

import java.io.Serializable;

public class BodyData implements Serializable {

	/**
	 * Numeric readings are doubles and default to 0.0 until set, so a stored zero cannot be told
	 * apart from a value that was never assigned.
	 */
	private double bmi;
	private double bmr;
	private double bodyFatRate;
	private double bodyType;
	private double bodyWaterRate;
	private double boneMass;
	/**
	 * Kept as a String rather than a date type, so no parsing or format check happens here, and it
	 * stays null until set.
	 */
	private String examTime;
	private double healthScore;
	private double heartRate;
	/**
	 * The identifiers id and purchaserId are ints, while purchaserFamilyId below is a double; each
	 * setter takes its field's exact type, so callers must pass values matching these
	 * declarations.
	 */
	private int id;
	private double lastWeight;
	private double leanBodyWeight;
	private double metabolicAge;
	private double muscleMass;
	private double muscleRate;
	private double protein;
	private double purchaserFamilyId;
	private int purchaserId;
	private double subcutaneousFat;
	private double visceralFat;
	
	/**
	 * Stored as text, unlike the numeric readings above, and null by default.
	 */
	private String idealWeight;
	
	public int getPurchaserId() {
		return purchaserId;
	}

	public void setPurchaserId(int purchaserId) {
		this.purchaserId = purchaserId;
	}

	public String getIdealWeight() {
		return idealWeight;
	}

	public void setIdealWeight(String idealWeight) {
		this.idealWeight = idealWeight;
	}

	public void setBmi(double bmi) {
		this.bmi = bmi;
	}

	public double getBmi() {
		return bmi;
	}

	public void setBmr(double bmr) {
		this.bmr = bmr;
	}

	public double getBmr() {
		return bmr;
	}

	
	public void setBodyFatRate(double bodyFatRate) {
		this.bodyFatRate = bodyFatRate;
	}

	public double getBodyFatRate() {
		return bodyFatRate;
	}

	public void setBodyType(double bodyType) {
		this.bodyType = bodyType;
	}

	public double getBodyType() {
		return bodyType;
	}

	
	public void setBodyWaterRate(double bodyWaterRate) {
		this.bodyWaterRate = bodyWaterRate;
	}

	public double getBodyWaterRate() {
		return bodyWaterRate;
	}

	
	public void setBoneMass(double boneMass) {
		this.boneMass = boneMass;
	}

	public double getBoneMass() {
		return boneMass;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public String getExamTime() {
		return examTime;
	}

	
	public void setHealthScore(double healthScore) {
		this.healthScore = healthScore;
	}

	public double getHealthScore() {
		return healthScore;
	}

	
	public void setHeartRate(double heartRate) {
		this.heartRate = heartRate;
	}

	public double getHeartRate() {
		return heartRate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setLastWeight(double lastWeight) {
		this.lastWeight = lastWeight;
	}

	public double getLastWeight() {
		return lastWeight;
	}


	public void setLeanBodyWeight(double leanBodyWeight) {
		this.leanBodyWeight = leanBodyWeight;
	}

	public double getLeanBodyWeight() {
		return leanBodyWeight;
	}

	
	public void setMetabolicAge(double metabolicAge) {
		this.metabolicAge = metabolicAge;
	}

	public double getMetabolicAge() {
		return metabolicAge;
	}

	
	public void setMuscleMass(double muscleMass) {
		this.muscleMass = muscleMass;
	}

	public double getMuscleMass() {
		return muscleMass;
	}

	
	public void setMuscleRate(double muscleRate) {
		this.muscleRate = muscleRate;
	}

	public double getMuscleRate() {
		return muscleRate;
	}

	public void setProtein(double protein) {
		this.protein = protein;
	}

	public double getProtein() {
		return protein;
	}

	
	public void setPurchaserFamilyId(double purchaserFamilyId) {
		this.purchaserFamilyId = purchaserFamilyId;
	}

	public double getPurchaserFamilyId() {
		return purchaserFamilyId;
	}

	public void setSubcutaneousFat(double subcutaneousFat) {
		this.subcutaneousFat = subcutaneousFat;
	}

	public double getSubcutaneousFat() {
		return subcutaneousFat;
	}

	
	public void setVisceralFat(double visceralFat) {
		this.visceralFat = visceralFat;
	}

	public double getVisceralFat() {
		return visceralFat;
	}

}

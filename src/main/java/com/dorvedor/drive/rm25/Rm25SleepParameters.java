/*
 * Carries one set of results that Rm25.Rm25GetEonOutputs returns: scores, epoch counts, durations,
 * normalised values, respiration figures and several arrays, all as public fields. Most getters
 * return a field as it stands, but the array getters differ. getHypnogram builds and caches an
 * unsigned int copy of cHypnogram, getRespiration and getPLDataPacket return clones, getSandymount
 * returns a new signed int array, and getAughrim and getSpiddal return the stored arrays. toString
 * writes every field except status, cHypnogram and PLDataPacket, one per line.
 */
package com.dorvedor.drive.rm25;

import java.util.Locale;

public class Rm25SleepParameters {
    /**
     * Five float values; toString prints each with six decimals in the default locale's number
     * format.
     */
    public float prcResp5;
    public float prcResp25;
    public float prcResp50;
    public float prcResp75;
    public float prcResp95;
    public float meanRespR;
    public float stdRespR;
    public short outputRespFlag;
    /**
     * toString prints this field under the label PayloadCRC, formatted as a long with %d.
     */
    public long PLPacketCRC;
    public short sleepScore;
    public short bodyScore;
    public short mindScore;
    public short sleepSessionStatus;
    public short binSleepOnset;
    public short binLightDuration;
    public short binWaso;
    public short binTst;
    public short binDeep;
    public short binRem;
    public short sleepEff;
    /**
     * Together with the four bq* fields, these twelve norm* floats are the only fields that have
     * setters. Every other field is written only by assigning the public field.
     */
    public float normTst;
    public float normSleepOnset;
    public float normRemDuration;
    public float normDeepDuration;
    public float normLightDuration;
    public float normWaso;
    public float normTstWeightPdf;
    public float normSleepOnsetWeightPdf;
    public float normRemDurationWeightPdf;
    public float normDeepDurationWeightPdf;
    public float normLightDurationWeightPdf;
    public float normWasoWeightPdf;
    /**
     * numEpochs also bounds the hypnogram and respiration loops in toString. When those arrays are
     * set, each must hold at least numEpochs entries, or toString throws
     * ArrayIndexOutOfBoundsException.
     */
    public int numEpochs;
    public int unknownEpochs;
    public int absentEpochs;
    public int lightEpochs;
    public int remEpochs;
    public int deepEpochs;
    public int wakeEpochs;
    public int breakEpochs;
    public int finalWakeTime;
    public int sleepOnset;
    public int sleepOnsetSec;
    public int timeToSleep;
    public int timeInBed;
    public int sleepDuration;
    public int sleepDurationSec;
    public int numAwakenings;
    public int waso;
    public short bqRecommendFollowUp;
    public short bqCategoryIndex;
    public float bqProbReqFollowUp;
    public float bqRespEvIndex;
    /**
     * santry, avoca and schull are three ints that have getters and are printed by toString, but
     * have no setters.
     */
    public int santry;
    public int avoca;
    public int schull;
    /**
     * getAughrim returns this array itself, not a copy, so a caller's writes change it here too.
     */
    public float[] aughrim;
    public int sandyford;
    /**
     * getSandymount and toString both read these bytes as signed, so a byte of -1 shows as -1,
     * unlike the unsigned conversion in getHypnogram.
     */
    public byte[] sandymount;
    public int salthill;
    /**
     * toString reads swords, ennis and filePath of each element, so no element may be null while
     * toString runs.
     */
    public Rm25Sligo[] spiddal;
    /**
     * getHypnogram widens these raw bytes into hypnogram on its first successful call; no other
     * method reads them.
     */
    public byte[] cHypnogram;
    /**
     * hypnogram stays null until getHypnogram fills it from cHypnogram or it is assigned directly.
     * toString prints it only when it is non-null, so calling toString before getHypnogram leaves
     * the hypnogram out.
     */
    public int[] hypnogram = null;
    public float[] respiration = null;
    /**
     * getPLDataPacket clones this array with no null check, so it must be set before that getter
     * is called.
     */
    public byte[] PLDataPacket = null;
    /**
     * status is the one scalar field that toString does not print.
     */
    public Rm25.Status status;


    /**
     * The constructor leaves every field at its default of zero or null. All values arrive
     * afterwards through the public fields or the setters.
     */
    public Rm25SleepParameters() {

    }

    public int getAbsentEpochs() {
        return absentEpochs;
    }

    public float[] getAughrim() {
        return aughrim;
    }

    public int getAvoca() {
        return avoca;
    }

    public short getBinDeep() {
        return binDeep;
    }

    public short getBinLightDuration() {
        return binLightDuration;
    }

    public short getBinRem() {
        return binRem;
    }

    public short getBinSleepOnset() {
        return binSleepOnset;
    }

    public short getBinTst() {
        return binTst;
    }

    public short getBinWaso() {
        return binWaso;
    }

    public short getBodyScore() {
        return bodyScore;
    }

    public short getBqCategoryIndex() {
        return bqCategoryIndex;
    }

    public float getBqProbReqFollowUp() {
        return bqProbReqFollowUp;
    }

    public short getBqRecommendFollowUp() {
        return bqRecommendFollowUp;
    }

    public float getBqRespEvIndex() {
        return bqRespEvIndex;
    }

    public int getBreakEpochs() {
        return breakEpochs;
    }

    public int getDeepEpochs() {
        return deepEpochs;
    }

    public int getFinalWakeTime() {
        return finalWakeTime;
    }

    /**
     * Converts lazily and caches the result. On a call where hypnogram is null and cHypnogram is
     * set, each byte is masked into 0..255, so byte -1 becomes 255 and 5 stays 5, and the new
     * array is stored in hypnogram. Later calls return that same array, not a copy. When both
     * fields are null it returns a fresh empty array and caches nothing, so a cHypnogram assigned
     * later is still converted.
     */
    public int[] getHypnogram() {
        if (hypnogram == null) {
            if (cHypnogram != null) {
                hypnogram = new int[cHypnogram.length];
                for (int i = 0; i < cHypnogram.length; i++) {
                    // The mask undoes sign extension; without it, byte values above 127 would come
                    // out negative.
                    hypnogram[i] = cHypnogram[i] & 0xff;
                }
            } else {
                return new int[0];
            }
        }
        return hypnogram;
    }

    public int getLightEpochs() {
        return lightEpochs;
    }

    public float getMeanRespR() {
        return meanRespR;
    }

    public short getMindScore() {
        return mindScore;
    }

    public float getNormDeepDuration() {
        return normDeepDuration;
    }

    public float getNormDeepDurationWeightPdf() {
        return normDeepDurationWeightPdf;
    }

    public float getNormLightDuration() {
        return normLightDuration;
    }

    public float getNormLightDurationWeightPdf() {
        return normLightDurationWeightPdf;
    }

    public float getNormRemDuration() {
        return normRemDuration;
    }

    public float getNormRemDurationWeightPdf() {
        return normRemDurationWeightPdf;
    }

    public float getNormSleepOnset() {
        return normSleepOnset;
    }

    public float getNormSleepOnsetWeightPdf() {
        return normSleepOnsetWeightPdf;
    }

    public float getNormTst() {
        return normTst;
    }

    public float getNormTstWeightPdf() {
        return normTstWeightPdf;
    }

    public float getNormWaso() {
        return normWaso;
    }

    public float getNormWasoWeightPdf() {
        return normWasoWeightPdf;
    }

    public int getNumAwakenings() {
        return numAwakenings;
    }

    public int getNumEpochs() {
        return numEpochs;
    }

    public short getOutputRespFlag() {
        return outputRespFlag;
    }

    public byte[] getPLDataPacket() {
        return PLDataPacket.clone();
    }

    public long getPLPacketCRC() {
        return this.PLPacketCRC;
    }

    public float getPrcResp25() {
        return prcResp25;
    }

    public float getPrcResp5() {
        return prcResp5;
    }

    public float getPrcResp50() {
        return prcResp50;
    }

    public float getPrcResp75() {
        return prcResp75;
    }

    public float getPrcResp95() {
        return prcResp95;
    }

    public int getRemEpochs() {
        return remEpochs;
    }

    public float[] getRespiration() {
        // The clone stops callers from writing into the stored array, and a null field yields an
        // empty array rather than null.
        return respiration == null ? new float[0] : this.respiration.clone();
    }

    public int getSalthill() {
        return salthill;
    }

    public int getSandyford() {
        return sandyford;
    }

    /**
     * Copies into a new int array with a plain cast, so signs are kept: byte -1 gives -1 here,
     * where getHypnogram would give 255. sandymount must be non-null, because its length is read
     * without a check.
     */
    public int[] getSandymount() {
        int[] newArr = new int[sandymount.length];
        for (int i = 0; i < sandymount.length; i++) {
            newArr[i] = (int) sandymount[i];
        }
        return newArr;
    }

    public int getSantry() {
        return santry;
    }

    public int getSchull() {
        return schull;
    }

    public int getSleepDuration() {
        return sleepDuration;
    }

    public int getSleepDurationSec() {
        return sleepDurationSec;
    }

    public short getSleepEff() {
        return sleepEff;
    }

    public int getSleepOnset() {
        return sleepOnset;
    }

    public int getSleepOnsetSec() {
        return sleepOnsetSec;
    }

    public short getSleepScore() {
        return sleepScore;
    }

    public short getSleepSessionStatus() {
        return sleepSessionStatus;
    }

    /**
     * Returns the stored array itself, so the caller shares both the array and its Rm25Sligo
     * elements.
     */
    public Rm25Sligo[] getSpiddal() {
        return this.spiddal;
    }

    public Rm25.Status getStatus() {
        return status;
    }

    public float getStdRespR() {
        return stdRespR;
    }

    public int getTimeInBed() {
        return timeInBed;
    }

    public int getTimeToSleep() {
        return timeToSleep;
    }

    public int getUnknownEpochs() {
        return unknownEpochs;
    }

    public int getWakeEpochs() {
        return wakeEpochs;
    }

    public int getWaso() {
        return waso;
    }

    public void setBqCategoryIndex(short bqCategoryIndex) {
        this.bqCategoryIndex = bqCategoryIndex;
    }

    public void setBqProbReqFollowUp(float bqProbReqFollowUp) {
        this.bqProbReqFollowUp = bqProbReqFollowUp;
    }

    public void setBqRecommendFollowUp(short bqRecommendFollowUp) {
        this.bqRecommendFollowUp = bqRecommendFollowUp;
    }

    public void setBqRespEvIndex(float bqRespEvIndex) {
        this.bqRespEvIndex = bqRespEvIndex;
    }

    public void setNormDeepDuration(float normDeepDuration) {
        this.normDeepDuration = normDeepDuration;
    }

    public void setNormDeepDurationWeightPdf(float normDeepDurationWeightPdf) {
        this.normDeepDurationWeightPdf = normDeepDurationWeightPdf;
    }

    public void setNormLightDuration(float normLightDuration) {
        this.normLightDuration = normLightDuration;
    }

    public void setNormLightDurationWeightPdf(float normLightDurationWeightPdf) {
        this.normLightDurationWeightPdf = normLightDurationWeightPdf;
    }

    public void setNormRemDuration(float normRemDuration) {
        this.normRemDuration = normRemDuration;
    }

    public void setNormRemDurationWeightPdf(float normRemDurationWeightPdf) {
        this.normRemDurationWeightPdf = normRemDurationWeightPdf;
    }

    public void setNormSleepOnset(float normSleepOnset) {
        this.normSleepOnset = normSleepOnset;
    }

    public void setNormSleepOnsetWeightPdf(float normSleepOnsetWeightPdf) {
        this.normSleepOnsetWeightPdf = normSleepOnsetWeightPdf;
    }

    public void setNormTst(float normTst) {
        this.normTst = normTst;
    }

    public void setNormTstWeightPdf(float normTstWeightPdf) {
        this.normTstWeightPdf = normTstWeightPdf;
    }

    public void setNormWaso(float normWaso) {
        this.normWaso = normWaso;
    }

    public void setNormWasoWeightPdf(float normWasoWeightPdf) {
        this.normWasoWeightPdf = normWasoWeightPdf;
    }

    @Override
    public String toString() {
        // Builds one "name: value" line per field, joined by newlines, with no trailing newline.
        // Integer fields are appended directly, while float fields go through String.format with
        // Locale.getDefault(). As a result, the decimal separator follows the device locale: 0.5
        // prints as 0,500000 under a German locale.
        StringBuilder toString = new StringBuilder();
        toString.append("bodyScore: ").append(bodyScore);
        toString.append("\nmindScore: ").append(mindScore);
        toString.append("\nsleepScore: ").append(sleepScore);
        toString.append("\nsleepEff: ").append(sleepEff);
        toString.append("\nsleepSessionStatus: ").append(sleepSessionStatus);
        toString.append("\nbinSleepOnset: ").append(binSleepOnset);
        toString.append("\nbinLightDuration: ").append(binLightDuration);
        toString.append("\nbinWaso: ").append(binWaso);
        toString.append("\nbinTst: ").append(binTst);
        toString.append("\nbinDeep: ").append(binDeep);
        toString.append("\nbinRem: ").append(binRem);
        toString.append("\nnumEpochs: ").append(numEpochs);
        toString.append("\nunknownEpochs: ").append(unknownEpochs);
        toString.append("\nabsentEpochs: ").append(absentEpochs);
        toString.append("\nlightEpochs: ").append(lightEpochs);
        toString.append("\nremEpochs: ").append(remEpochs);
        toString.append("\ndeepEpochs: ").append(deepEpochs);
        toString.append("\nwakeEpochs: ").append(wakeEpochs);
        toString.append("\nbreakEpochs: ").append(breakEpochs);
        toString.append("\nfinalWakeTime: ").append(finalWakeTime);
        toString.append("\nsleepOnset: ").append(sleepOnset);
        toString.append("\nsleepOnsetSec: ").append(sleepOnsetSec);
        toString.append("\ntimeToSleep: ").append(timeToSleep);
        toString.append("\ntimeInBed: ").append(timeInBed);
        toString.append("\nsleepDuration: ").append(sleepDuration);
        toString.append("\nsleepDurationSec: ").append(sleepDurationSec);
        toString.append("\nnumAwakenings: ").append(numAwakenings);
        toString.append("\nwaso: ").append(waso);
        toString.append("\noutputRespFlag: ").append(outputRespFlag);
        // %.6f rounds to six decimals, so 12.3456789 prints as 12.345679.
        toString.append(String.format(Locale.getDefault(), "\nmeanRespR: %.6f", meanRespR));
        toString.append(String.format(Locale.getDefault(), "\nstdRespR: %.6f", stdRespR));
        toString.append(String.format(Locale.getDefault(), "\nprcResp5: %.6f", prcResp5));
        toString.append(String.format(Locale.getDefault(), "\nprcResp25: %.6f", prcResp25));
        toString.append(String.format(Locale.getDefault(), "\nprcResp50: %.6f", prcResp50));
        toString.append(String.format(Locale.getDefault(), "\nprcResp75: %.6f", prcResp75));
        toString.append(String.format(Locale.getDefault(), "\nprcResp95: %.6f", prcResp95));
        toString.append(String.format(Locale.getDefault(), "\nnormTst: %.6f", normTst));
        toString.append(String.format(Locale.getDefault(), "\nnormSleepOnset: %.6f", normSleepOnset));
        toString.append(String.format(Locale.getDefault(), "\nnormRemDuration: %.6f", normRemDuration));
        toString.append(String.format(Locale.getDefault(), "\nnormDeepDuration: %.6f", normDeepDuration));
        toString.append(String.format(Locale.getDefault(), "\nnormLightDuration: %.6f", normLightDuration));
        toString.append(String.format(Locale.getDefault(), "\nnormWaso: %.6f", normWaso));
        toString.append(String.format(Locale.getDefault(), "\nnormTstWeightPdf: %.6f", normTstWeightPdf));
        toString.append(String.format(Locale.getDefault(), "\nnormSleepOnsetWeightPdf: %.6f", normSleepOnsetWeightPdf));
        toString.append(String.format(Locale.getDefault(), "\nnormRemDurationWeightPdf: %.6f", normRemDurationWeightPdf));
        toString.append(String.format(Locale.getDefault(), "\nnormDeepDurationWeightPdf: %.6f", normDeepDurationWeightPdf));
        toString.append(String.format(Locale.getDefault(), "\nnormLightDurationWeightPdf: %.6f", normLightDurationWeightPdf));
        toString.append(String.format(Locale.getDefault(), "\nnormWasoWeightPdf: %.6f", normWasoWeightPdf));
        toString.append("\nbqRecommendFollowUp: ").append(bqRecommendFollowUp);
        toString.append("\nbqCategoryIndex: ").append(bqCategoryIndex);
        toString.append(String.format(Locale.getDefault(), "\nbqProbReqFollowUp: %.6f", bqProbReqFollowUp));
        toString.append(String.format(Locale.getDefault(), "\nbqRespEvIndex: %.6f", bqRespEvIndex));
        toString.append(String.format(Locale.getDefault(), "\nPayloadCRC: %d", PLPacketCRC));
        // toString reads the field, not getHypnogram(), so it never triggers the conversion from
        // cHypnogram.
        if (hypnogram != null) {
            for (int i = 0; i < numEpochs; i++) {
                toString.append(String.format(Locale.getDefault(), "\nHypnogram %d: %d", i, hypnogram[i]));
            }
        }
        if (respiration != null) {
            // The loop bound is numEpochs, not respiration.length, so the array must hold at least
            // that many values.
            for (int i = 0; i < numEpochs; i++) {
                // %f without a precision also gives six decimals, matching the %.6f lines above.
                toString.append(String.format(Locale.getDefault(), "\nRespiration %d: %f", i, respiration[i]));
            }
        }
        toString.append(String.format(Locale.getDefault(), "\nsantry: %d", santry));
        toString.append(String.format(Locale.getDefault(), "\navoca: %d", avoca));
        toString.append(String.format(Locale.getDefault(), "\nschull: %d", schull));
        if (aughrim != null) {
            // The aughrim and sandymount loops run to each array's own length, so they stay inside
            // their arrays.
            for (int i = 0; i < aughrim.length; i++) {
                toString.append(String.format(Locale.getDefault(), "\naughrim %d: %.6f", i, aughrim[i]));
            }
        }
        toString.append(String.format(Locale.getDefault(), "\nsandyford: %d", sandyford));
        if (sandymount != null) {
            for (int i = 0; i < sandymount.length; i++) {
                toString.append(String.format(Locale.getDefault(), "\nsandymount %d: %d", i, sandymount[i]));
            }
        }
        toString.append(String.format(Locale.getDefault(), "\nsalthill: %d", salthill));
        if (spiddal != null) {
            for (int i = 0; i < spiddal.length; i++) {
                // Each entry prints as "spiddal_i:Start: swords, End: ennis, Path: filePath". A
                // null filePath prints as "null", because %s formats null that way.
                toString.append(String.format(Locale.getDefault(), "\nspiddal_%d:Start: %d, End: %d, Path: %s", i, spiddal[i].swords, spiddal[i].ennis, spiddal[i].filePath));
            }
        }

        return toString.toString();
    }
}

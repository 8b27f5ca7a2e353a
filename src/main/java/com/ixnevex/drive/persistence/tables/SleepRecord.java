/*
 * Holds one night as plain fields that Gson maps to the JSON keys named in @SerializedName, and
 * that asBundle and fromBundle copy into and out of an Android Bundle under keys equal to the
 * field names. The nested location, synopsis and external metadata objects travel as child Bundles
 * through their own asBundle and fromBundle, and the pre-sleep answers travel as a JSON string
 * from PreSleepQuestionAnswersTypeConverter. buildHypnogram turns an engine SleepHypnogram into
 * the integer list kept in hypnogram. A record sent through asBundle and back through fromBundle
 * keeps null nested parts and null Boolean flags as null.
 */
package com.ixnevex.drive.persistence.tables;

import android.os.Bundle;

import com.dorvedor.drive.model.SleepHypnogram;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnevex.drive.models.ExternalSourceMetadata;
import com.ixnevex.drive.persistence.converters.PreSleepQuestionAnswersTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded night (table SleepRecord, 71 columns). The location, the synopsis and the external
 * source metadata are flattened into this row; the hypnogram, movement and pre-sleep answers are
 * stored as JSON text through their converters.
 */
public class SleepRecord {

    /**
     * The JSON key is RecordId and the bundle key is recordId; it is read back with getLong, so a
     * missing key gives 0.
     */
    @Expose
    @SerializedName("RecordId")
    private long recordId;
    /**
     * Dates are kept as text exactly as given, and this class never parses them.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("ConvertedDate")
    private String convertedDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    /**
     * Stored and copied as given; the class applies no offset itself.
     */
    @Expose
    @SerializedName("StartDateTimeZoneOffset")
    private int startDateTimeZoneOffset;
    @Expose
    @SerializedName("EndDateTimeZoneOffset")
    private int endDateTimeZoneOffset;
    /**
     * Four sample periods, each copied as a plain int; a missing bundle key reads back as 0.
     */
    @Expose
    @SerializedName("HypnogramSamplePeriod")
    private int hypnogramSamplePeriod;
    @Expose
    @SerializedName("MovementSamplePeriod")
    private int movementSamplePeriod;
    @Expose
    @SerializedName("LightSamplePeriod")
    private int lightSamplePeriod;
    @Expose
    @SerializedName("TemperatureSamplePeriod")
    private int temperatureSamplePeriod;
    @Expose
    @SerializedName("FirmwareVersion")
    private String firmwareVersion;
    @Expose
    @SerializedName("BluetoothVersion")
    private String bluetoothVersion;
    /**
     * The JSON key RM20Version, the bundle key rM20Version and the accessors getRM20Version and
     * setRM20Version all refer to this one field.
     */
    @Expose
    @SerializedName("RM20Version")
    private String rM20Version;
    @Expose
    @SerializedName("SdkVersion")
    private String sdkVersion;
    @Expose
    @SerializedName("Source")
    private String source;
    /**
     * Boxed so that null can mean the value was never given. asBundle omits the key when null, and
     * fromBundle sets the field only when the key exists, so null survives a round trip.
     */
    @Expose
    @SerializedName("IsDeleted")
    private Boolean isDeleted;
    /**
     * Boxed for the same reason as isDeleted, and handled by the same omit-when-null rule.
     */
    @Expose
    @SerializedName("AutoStart")
    private Boolean autoStart;
    private boolean uploaded;
    /**
     * Null here differs from empty: buildHypnogram returns an empty list for missing input, while
     * fromBundle leaves this field null when the key is absent.
     */
    @Expose
    @SerializedName("Hypnogram")
    private List<Integer> hypnogram;
    @Expose
    @SerializedName("Movement")
    private List<Integer> movement;
    /**
     * Travels as a plain string in both Gson and the Bundle, separate from the movement list.
     */
    @Expose
    @SerializedName("MovementRaw")
    private String movementRaw;
    /**
     * Kept as longs alongside the text dates, and the class never derives one from the other.
     */
    @Expose
    @SerializedName("StartDateMills")
    private long startDateMills;
    @Expose
    @SerializedName("EndDateMills")
    private long endDateMills;
    /**
     * In a Bundle this list travels as one JSON string written and read by
     * PreSleepQuestionAnswersTypeConverter, not as a list.
     */
    @Expose
    @SerializedName("PreSleepQuestions")
    private List<PreSleepQuestionAnswer> preSleepQuestions;
    @Expose
    @SerializedName("HardwareFailure")
    private boolean hardwareFailure;
    @Expose
    @SerializedName("InterferenceFailure")
    private boolean interferenceFailure;
    /**
     * The JSON key is Location, while the bundle key is driveLocation; renaming either one affects
     * only its own format.
     */
    @Expose
    @SerializedName("Location")
    private DriveLocation driveLocation;
    @Expose
    @SerializedName("SynopsisData")
    private SynopsisData synopsisData;
    @Expose
    @SerializedName("ExternalSourceMetadata")
    private ExternalSourceMetadata externalSourceMetadata;

    /**
     * Leaves numbers at 0, booleans false and references null; fromBundle starts from this state
     * and overwrites only what it reads.
     */
    public SleepRecord() {
    }

    /** The engine's stages, one per hypnogram sample period, as the stored list. */
    public static List<Integer> buildHypnogram(SleepHypnogram sleepHypnogram) {
        // A new list is built on each call, so callers may change it without touching the engine
        // object.
        List<Integer> hypnogram = new ArrayList<>();
        // A null hypnogram or null stages gives an empty list rather than null.
        if (sleepHypnogram == null || sleepHypnogram.stages == null) return hypnogram;
        // Stages are copied in their original order; for example, stages 0, 2, 3 become the list
        // [0, 2, 3].
        for (int stage : sleepHypnogram.stages) {
            hypnogram.add(stage);
        }
        return hypnogram;
    }

    /**
     * Rebuilds a record written by asBundle. Nested parts absent from the bundle stay null.
     */
    public static SleepRecord fromBundle(Bundle bundle) {
        // The bundle must not be null, because every step reads from it. The keys are the same
        // strings asBundle writes, so a key renamed in one method must be renamed in the other.
        SleepRecord record = new SleepRecord();
        // Absent keys fall back to Bundle defaults: 0 for numbers, false for flags and null for
        // strings.
        record.setRecordId(bundle.getLong("recordId"));
        record.setStartDate(bundle.getString("startDate"));
        record.setConvertedDate(bundle.getString("convertedDate"));
        record.setEndDate(bundle.getString("endDate"));
        record.setStartDateTimeZoneOffset(bundle.getInt("startDateTimeZoneOffset"));
        record.setEndDateTimeZoneOffset(bundle.getInt("endDateTimeZoneOffset"));
        record.setHypnogramSamplePeriod(bundle.getInt("hypnogramSamplePeriod"));
        record.setMovementSamplePeriod(bundle.getInt("movementSamplePeriod"));
        record.setLightSamplePeriod(bundle.getInt("lightSamplePeriod"));
        record.setTemperatureSamplePeriod(bundle.getInt("temperatureSamplePeriod"));
        record.setFirmwareVersion(bundle.getString("firmwareVersion"));
        record.setBluetoothVersion(bundle.getString("bluetoothVersion"));
        record.setRM20Version(bundle.getString("rM20Version"));
        record.setSdkVersion(bundle.getString("sdkVersion"));
        record.setSource(bundle.getString("source"));
        record.setUploaded(bundle.getBoolean("uploaded"));
        record.setMovementRaw(bundle.getString("movementRaw"));
        record.setStartDateMills(bundle.getLong("startDateMills"));
        record.setEndDateMills(bundle.getLong("endDateMills"));
        record.setHardwareFailure(bundle.getBoolean("hardwareFailure"));
        record.setInterferenceFailure(bundle.getBoolean("interferenceFailure"));
        // The containsKey checks keep isDeleted and autoStart null when asBundle skipped them,
        // instead of turning a missing flag into false.
        if (bundle.containsKey("isDeleted")) record.setIsDeleted(bundle.getBoolean("isDeleted"));
        if (bundle.containsKey("autoStart")) record.setAutoStart(bundle.getBoolean("autoStart"));
        // getIntegerArrayList returns null for a missing key, so a record saved with a null
        // hypnogram comes back with null, not an empty list.
        record.setHypnogram(bundle.getIntegerArrayList("hypnogram"));
        record.setMovement(bundle.getIntegerArrayList("movement"));
        // The answers come back from the JSON string that asBundle stored, parsed by the same
        // converter that wrote them.
        record.setPreSleepQuestions(PreSleepQuestionAnswersTypeConverter.stringToSomeObjectList(bundle.getString("preSleepQuestions")));
        // Each nested part is rebuilt only when its child Bundle exists; otherwise the field keeps
        // its null default.
        Bundle location = bundle.getBundle("driveLocation");
        if (location != null) record.setDriveLocation(DriveLocation.fromBundle(location));
        Bundle synopsis = bundle.getBundle("synopsisData");
        if (synopsis != null) record.setSynopsisData(SynopsisData.fromBundle(synopsis));
        Bundle metadata = bundle.getBundle("externalSourceMetadata");
        if (metadata != null) record.setExternalSourceMetadata(ExternalSourceMetadata.fromBundle(metadata));
        return record;
    }

    public Bundle asBundle() {
        // Every scalar field is written unconditionally, so fromBundle always finds those keys;
        // string values may be null.
        Bundle bundle = new Bundle();
        bundle.putLong("recordId", recordId);
        bundle.putString("startDate", startDate);
        bundle.putString("convertedDate", convertedDate);
        bundle.putString("endDate", endDate);
        bundle.putInt("startDateTimeZoneOffset", startDateTimeZoneOffset);
        bundle.putInt("endDateTimeZoneOffset", endDateTimeZoneOffset);
        bundle.putInt("hypnogramSamplePeriod", hypnogramSamplePeriod);
        bundle.putInt("movementSamplePeriod", movementSamplePeriod);
        bundle.putInt("lightSamplePeriod", lightSamplePeriod);
        bundle.putInt("temperatureSamplePeriod", temperatureSamplePeriod);
        bundle.putString("firmwareVersion", firmwareVersion);
        bundle.putString("bluetoothVersion", bluetoothVersion);
        bundle.putString("rM20Version", rM20Version);
        bundle.putString("sdkVersion", sdkVersion);
        bundle.putString("source", source);
        bundle.putBoolean("uploaded", uploaded);
        bundle.putString("movementRaw", movementRaw);
        bundle.putLong("startDateMills", startDateMills);
        bundle.putLong("endDateMills", endDateMills);
        bundle.putBoolean("hardwareFailure", hardwareFailure);
        bundle.putBoolean("interferenceFailure", interferenceFailure);
        // Unboxing a null Boolean would throw, so each flag is written only when it is set.
        if (isDeleted != null) bundle.putBoolean("isDeleted", isDeleted);
        if (autoStart != null) bundle.putBoolean("autoStart", autoStart);
        // Lists are copied into new ArrayLists because putIntegerArrayList takes an ArrayList, and
        // the copy keeps later changes to the record's list out of the Bundle.
        if (hypnogram != null) bundle.putIntegerArrayList("hypnogram", new ArrayList<>(hypnogram));
        if (movement != null) bundle.putIntegerArrayList("movement", new ArrayList<>(movement));
        // Serialized to a JSON string here and parsed back by the same converter in fromBundle.
        if (preSleepQuestions != null) {
            bundle.putString("preSleepQuestions", PreSleepQuestionAnswersTypeConverter.someObjectListToString(preSleepQuestions));
        }
        // Null nested parts are left out, so fromBundle finds no child Bundle and leaves them
        // null.
        if (driveLocation != null) bundle.putBundle("driveLocation", driveLocation.asBundle());
        if (synopsisData != null) bundle.putBundle("synopsisData", synopsisData.asBundle());
        if (externalSourceMetadata != null) bundle.putBundle("externalSourceMetadata", externalSourceMetadata.asBundle());
        return bundle;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getConvertedDate() {
        return convertedDate;
    }

    public void setConvertedDate(String convertedDate) {
        this.convertedDate = convertedDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStartDateTimeZoneOffset() {
        return startDateTimeZoneOffset;
    }

    public void setStartDateTimeZoneOffset(int startDateTimeZoneOffset) {
        this.startDateTimeZoneOffset = startDateTimeZoneOffset;
    }

    public int getEndDateTimeZoneOffset() {
        return endDateTimeZoneOffset;
    }

    public void setEndDateTimeZoneOffset(int endDateTimeZoneOffset) {
        this.endDateTimeZoneOffset = endDateTimeZoneOffset;
    }

    public int getHypnogramSamplePeriod() {
        return hypnogramSamplePeriod;
    }

    public void setHypnogramSamplePeriod(int hypnogramSamplePeriod) {
        this.hypnogramSamplePeriod = hypnogramSamplePeriod;
    }

    public int getMovementSamplePeriod() {
        return movementSamplePeriod;
    }

    public void setMovementSamplePeriod(int movementSamplePeriod) {
        this.movementSamplePeriod = movementSamplePeriod;
    }

    public int getLightSamplePeriod() {
        return lightSamplePeriod;
    }

    public void setLightSamplePeriod(int lightSamplePeriod) {
        this.lightSamplePeriod = lightSamplePeriod;
    }

    public int getTemperatureSamplePeriod() {
        return temperatureSamplePeriod;
    }

    public void setTemperatureSamplePeriod(int temperatureSamplePeriod) {
        this.temperatureSamplePeriod = temperatureSamplePeriod;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getBluetoothVersion() {
        return bluetoothVersion;
    }

    public void setBluetoothVersion(String bluetoothVersion) {
        this.bluetoothVersion = bluetoothVersion;
    }

    public String getRM20Version() {
        return rM20Version;
    }

    public void setRM20Version(String rM20Version) {
        this.rM20Version = rM20Version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(Boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public List<Integer> getHypnogram() {
        return hypnogram;
    }

    public void setHypnogram(List<Integer> hypnogram) {
        this.hypnogram = hypnogram;
    }

    public List<Integer> getMovement() {
        return movement;
    }

    public void setMovement(List<Integer> movement) {
        this.movement = movement;
    }

    public String getMovementRaw() {
        return movementRaw;
    }

    public void setMovementRaw(String movementRaw) {
        this.movementRaw = movementRaw;
    }

    public long getStartDateMills() {
        return startDateMills;
    }

    public void setStartDateMills(long startDateMills) {
        this.startDateMills = startDateMills;
    }

    public long getEndDateMills() {
        return endDateMills;
    }

    public void setEndDateMills(long endDateMills) {
        this.endDateMills = endDateMills;
    }

    public List<PreSleepQuestionAnswer> getPreSleepQuestions() {
        return preSleepQuestions;
    }

    public void setPreSleepQuestions(List<PreSleepQuestionAnswer> preSleepQuestions) {
        this.preSleepQuestions = preSleepQuestions;
    }

    public boolean isHardwareFailure() {
        return hardwareFailure;
    }

    public void setHardwareFailure(boolean hardwareFailure) {
        this.hardwareFailure = hardwareFailure;
    }

    public boolean isInterferenceFailure() {
        return interferenceFailure;
    }

    public void setInterferenceFailure(boolean interferenceFailure) {
        this.interferenceFailure = interferenceFailure;
    }

    public DriveLocation getDriveLocation() {
        return driveLocation;
    }

    public void setDriveLocation(DriveLocation driveLocation) {
        this.driveLocation = driveLocation;
    }

    public SynopsisData getSynopsisData() {
        return synopsisData;
    }

    public void setSynopsisData(SynopsisData synopsisData) {
        this.synopsisData = synopsisData;
    }

    public ExternalSourceMetadata getExternalSourceMetadata() {
        return externalSourceMetadata;
    }

    public void setExternalSourceMetadata(ExternalSourceMetadata externalSourceMetadata) {
        this.externalSourceMetadata = externalSourceMetadata;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    /** For Kotlin callers, which read this flag as the property uploaded. */
    public boolean getUploaded() {
        return uploaded;
    }
}

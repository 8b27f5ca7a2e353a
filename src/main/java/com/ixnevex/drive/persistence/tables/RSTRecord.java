/*
 * Holds a record id, a file name, a file path and a PLPacketCRC value for one RST record. The
 * single constructor sets all four, and setters can change them later; no JSON annotations apply.
 */
package com.ixnevex.drive.persistence.tables;

public class RSTRecord {

    private String fileName;
    private String filePath;
    /**
     * A boxed Long although the constructor takes a primitive long. Only setPLPacketCRC can store
     * null, and getPLPacketCRC then returns null.
     */
    private Long PLPacketCRC;
    private long recordId;

    public RSTRecord(long recordId ,  String fileName , String filePath , long PLPacketCRC){
        this.recordId = recordId;
        this.fileName = fileName ;
        this.filePath = filePath ;
        this.PLPacketCRC = PLPacketCRC;

    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getPLPacketCRC() {
        return PLPacketCRC;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPLPacketCRC(Long PLPacketCRC) {
        this.PLPacketCRC = PLPacketCRC;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}

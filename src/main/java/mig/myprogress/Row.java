package mig.myprogress;

/**
 * One row of a hidden-data table: the row id, the "key=value;..." data string and the date
 * column, which holds the save type ("normal" or "encryption", or "IMAGE"/"VIDEO" for Dropbox).
 */
public class Row {
    public long _Id;
    public String Data;
    public String Date;
}

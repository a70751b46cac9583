/*
 * Holds one recoverable item: its name, path, id, MIME type, save type and the DBHandler2 it was
 * read from. Equality and hashing use only the name, so two items with the same name but different
 * paths count as the same item in sets and maps.
 */
package mig.recovery;

import mig.datahandler.DBHandler2;

public class RecoverData {

  private String dataName;
  private String dataPath;
  private String id;
  private String mimetype;
  private DBHandler2 database;
  private String saveTpe;

  public String getSaveTpe() {
    return saveTpe;
  }

  public void setSaveTpe(String stype) {
    saveTpe = stype;

  }

  public String getId() {
    // A null id, the text "null" in any case, or an empty string all read as "0". This keeps
    // Integer.parseInt in the thumbnail loader from failing on those values.
    if (id == null || id.equalsIgnoreCase("null") || id.equalsIgnoreCase("")) {
      id = "0";
    }
    return id;
  }

  public void setId(String id) {
    System.out.println("RecoverData.setId check valuemain set >>>>>>>>>" + id);
    // The text "null" is stored as "0". An empty string is kept as it is and turned into "0" later
    // by getId.
    if (id.equalsIgnoreCase("null")) {
      this.id = "0";
    } else {
      this.id = id;
    }
  }

  public DBHandler2 getDatabase() {
    return database;
  }

  public void setDatabase(DBHandler2 dbHandler) {
    database = dbHandler;

  }

  public void setDataName(String strItemName) {
    dataName = strItemName;
  }

  public String getDataName() {
    return dataName;
  }

  public void setDataPath(String strItemPath) {
    dataPath = strItemPath;

  }

  public String getDataPath() {
    return dataPath;
  }

  public void setMimeType(String mimeType) {
    mimetype = mimeType;

  }

  public String getMimeType() {
    return mimetype;
  }


  @Override
  public int hashCode() {
    int hashcode = 0;
    // The hash uses only the name, to agree with equals.
    hashcode = dataName.hashCode();
    return hashcode;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RecoverData) {
      RecoverData data = (RecoverData) obj;
      // equal when the data names are the same
      return (data.dataName.equals(this.dataName));
    } else {
      return false;
    } // Not the same class, so can’t be equal.
  }

}

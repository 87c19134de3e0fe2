import javax.microedition.rms.RecordStore;

// keeps the local top score table as one string in the MIDlet's record store
public class SaveGame {

	static final String STORE_NAME = "CareBearsinPairs";

	// the saved table, or null when nothing has been saved yet
	public static String getGameData() {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			try {
				if (rs.getNumRecords() > 0) {
					return new String(rs.getRecord(1), "UTF-8");
				}
			} finally {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
			System.out.println("Error reading game data " + e);
		}
		return null;
	}

	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			byte[] bytes = data.getBytes("UTF-8");
			if (rs.getNumRecords() == 0) {
				rs.addRecord(bytes, 0, bytes.length);
			} else {
				rs.setRecord(1, bytes, 0, bytes.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("Error saving game data " + e);
		}
	}
}

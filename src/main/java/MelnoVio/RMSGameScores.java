/*
 * Keeps the high-score table in two places: the canvas's parallel arrays iScore, iFN and iSN hold
 * the rows in memory, and the record store holds them on the phone. addScore first reloads the
 * arrays through printScores, then inserts the new row in order and writes every row back.
 * resetRecord deletes the store, so the next printScores leaves only the canvas's reset values.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The high-score table in the RecordStore canvas.DBName: at most canvas.NUMREC records, best
 * first, each "score#first name#second name" joined by canvas.separator.
 */
public class RMSGameScores {

    MainCanvas canvas;

    public RMSGameScores(MainCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Puts the score in its place in the table; the lowest row drops out.
     */
    public void addScore(long score, String firstName, String secondName) {
        printScores();
        // Starts below the last row and moves each lower-scoring row down by one, so the bottom
        // row is overwritten. With 400,300,200,100,50 and a new 250: 50 stays put at i=5, 100
        // moves to row 4, 200 to row 3, and the loop stops at 300, leaving i=2. The comparison is
        // strict, so a tie goes below the equal score.
        int i = canvas.NUMREC;
        while (i > 0 && canvas.iScore[i - 1] < score) {
            if (i < canvas.NUMREC) {
                canvas.iScore[i] = canvas.iScore[i - 1];
                canvas.iFN[i] = canvas.iFN[i - 1];
                canvas.iSN[i] = canvas.iSN[i - 1];
            }
            i--;
        }
        // If i never moved, no row scored lower and the table is left as it was.
        if (i == canvas.NUMREC) {
            return;
        }
        canvas.iScore[i] = score;
        canvas.iFN[i] = firstName;
        canvas.iSN[i] = secondName;
        try {
            RecordStore rs = RecordStore.openRecordStore(canvas.DBName, true);
            // Writes all NUMREC rows, including placeholder rows. Record ids start at 1, so row j
            // is record j+1: existing records are overwritten and the missing ones are appended.
            for (int j = 0; j < canvas.NUMREC; j++) {
                byte[] data = (canvas.iScore[j] + canvas.separator + canvas.iFN[j] + canvas.separator + canvas.iSN[j]).getBytes();
                if (j < rs.getNumRecords()) {
                    rs.setRecord(j + 1, data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }
            }
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.out.println("addScore ex ==> " + ex);
        }
    }

    /**
     * Reads the table into the canvas's iScore, iFN and iSN; rows not stored read 0 and "***".
     */
    public void printScores() {
        canvas.resetData();
        try {
            RecordStore rs = RecordStore.openRecordStore(canvas.DBName, true);
            // Stops at the smaller of NUMREC and the stored count, so rows that have no record
            // keep the values resetData gave them.
            for (int i = 0; i < canvas.NUMREC && i < rs.getNumRecords(); i++) {
                String record = new String(rs.getRecord(i + 1));
                int first = record.indexOf(canvas.separator);
                // The record is split at its first two separators, and the second name takes
                // everything after the second one.
                int second = record.indexOf(canvas.separator, first + 1);
                canvas.iScore[i] = Long.parseLong(record.substring(0, first));
                canvas.iFN[i] = record.substring(first + 1, second);
                canvas.iSN[i] = record.substring(second + 1);
                System.out.println((i + 1) + ". " + canvas.iFN[i] + " " + canvas.iScore[i]);
            }
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.out.println("printScores ex ==> " + ex);
        }
    }

    /**
     * After the delete, printScores reopens the store with create set, finds no records and leaves
     * every row at its reset value.
     */
    public void resetRecord() {
        try {
            RecordStore.deleteRecordStore(canvas.DBName);
        } catch (RecordStoreException ex) {
            System.out.println("resetRecord ex ==> " + ex);
        }
    }
}

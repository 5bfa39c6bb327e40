/*
 * Checks that the journal utility names today's file as the yyyyMMdd date followed by journal.txt.
 * Writing an entry deletes files of other days in the same folder and appends the entry as
 * indented JSON, in write order. parseJson returns text that is not JSON unchanged.
 */
package com.ww.track.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ww.track.bean.JournalBean;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JournalFileUtilsTest {

    @Test
    public void oneFileADayOlderDaysDeletedEntriesAppendedAsPrettyJson() throws Exception {
        JournalFileUtils utils = JournalFileUtils.getInstance();
        File today = utils.getFile();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "journal.txt", today.getName());
        // A file for another day, for example 20200101journal.txt, has to be gone after the
        // writes.
        File old = new File(utils.getJournalPath(), "20200101journal.txt");
        assertTrue(old.createNewFile());

        JournalBean bean = new JournalBean();
        bean.setUrlStr("a1");
        utils.writeToFile(bean);
        bean.setUrlStr("a2");
        utils.writeToFile(bean);

        assertFalse(old.exists());
        String text = new String(Files.readAllBytes(today.toPath()));
        // The four-space indent shows that entries are pretty-printed.
        assertTrue(text.contains("    \"urlStr\": \"a1\""));
        // The same bean is written twice, so the order of a1 before a2 shows appending rather than
        // overwriting.
        assertTrue(text.indexOf("a1") < text.indexOf("a2"));
        assertEquals("not json", JournalFileUtils.parseJson("not json"));
    }
}

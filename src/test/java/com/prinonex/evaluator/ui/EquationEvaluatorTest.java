/*
 * Drives the EquationEvaluator window as a user would. Each test builds a fresh frame on the event
 * thread, fills its private table through reflection, clicks buttons with doClick and reads the
 * text fields. A background thread watches for modal dialogs, records each file chooser or message
 * in dialogs, and answers it, so tests can assert the exact messages shown. After each test the
 * watcher is interrupted and the frame disposed.
 */
package com.prinonex.evaluator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Clicks through the window's jobs under a display (xvfb-run). Modal dialogs are answered from
 * another thread.
 */
public class EquationEvaluatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EquationEvaluator frame;

    @Before
    public void openFrame() throws Exception {
        EventQueue.invokeAndWait(() -> frame = new EquationEvaluator());
        answerer.setDaemon(true);
        answerer.start();
    }

    @After
    public void closeFrame() throws Exception {
        // Interrupting ends the watcher, either at its loop check or through the
        // InterruptedException thrown by sleep.
        answerer.interrupt();
        EventQueue.invokeAndWait(() -> frame.dispose());
    }

    private <T> T component(String name) throws Exception {
        // Reads a private field of the frame by name. The cast to T is unchecked, so asking for
        // the wrong type only fails where the result is used.
        java.lang.reflect.Field field = EquationEvaluator.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(frame);
    }

    private void rows(Object[][] rows) throws Exception {
        JTable table = component("userTable");
        // Replaces the whole table content with the given rows under the four column headers. The
        // cast requires the table's model to be a DefaultTableModel.
        EventQueue.invokeAndWait(() -> ((DefaultTableModel) table.getModel()).setDataVector(rows,
                new Object[] {"Name", "Value", "Unit", "Discription"}));
    }

    private void click(String button) throws Exception {
        JButton b = component(button);
        // invokeAndWait returns only after the button's action has finished. If the action opens a
        // modal dialog, that dialog runs its own event loop, so the watcher's invokeLater task
        // still runs there, closes it and lets the click return.
        EventQueue.invokeAndWait(b::doClick);
    }

    /**
     * Answers every modal dialog while the test runs: a file chooser is given answerFile, a
     * message is recorded in dialogs and closed.
     */
    private final List<Object> dialogs = new java.util.concurrent.CopyOnWriteArrayList<>();
    private File answerFile;
    private final Thread answerer = new Thread(() -> {
        // Remembers every dialog already seen, so each one is recorded and answered once even
        // while it stays visible across several polls.
        java.util.Set<Window> handled = new java.util.HashSet<>();
        while (!Thread.currentThread().isInterrupted()) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && handled.add(w)) {
                    JFileChooser chooser = find(w, JFileChooser.class);
                    JOptionPane pane = find(w, JOptionPane.class);
                    // Each dialog is expected to hold either a JFileChooser or a JOptionPane. The
                    // chooser object itself, or the pane's message, is recorded.
                    dialogs.add(chooser != null ? chooser : pane.getMessage());
                    // The answer is given on the event thread, where Swing components are changed.
                    EventQueue.invokeLater(() -> {
                        if (chooser != null) {
                            chooser.setSelectedFile(answerFile);
                            chooser.approveSelection();
                        } else {
                            w.dispose();
                        }
                    });
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    });

    /**
     * Searches the component tree depth first and returns the first component of the given type,
     * or null when there is none.
     */
    private static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return type.cast(k);
            }
            if (k instanceof Container) {
                T found = find((Container) k, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mainShowsTheWindow() throws Exception {
        EquationEvaluator.main(new String[0]);
        Frame shown = null;
        // The frames are polled for up to 100 × 50 ms, about five seconds, until one titled
        // "Equation Evaluator" is showing.
        for (int tries = 0; tries < 100 && shown == null; tries++) {
            Thread.sleep(50);
            for (Frame f : Frame.getFrames()) {
                if (f.isShowing() && "Equation Evaluator".equals(f.getTitle())) {
                    shown = f;
                }
            }
        }
        assertNotNull(shown);
        shown.dispose();
    }

    @Test
    public void addAppendsAnEmptyRowAndRemoveTakesOutTheSelectedRows() throws Exception {
        rows(new Object[][] {{"a", "3", "", ""}, {"b", "4", "", ""}, {"x", "5", "", ""}});
        JTable table = component("userTable");
        click("addrowBtn");
        assertEquals(4, table.getRowCount());
        assertEquals("", table.getValueAt(3, 0));
        EventQueue.invokeAndWait(() -> {
            table.setRowSelectionInterval(1, 1);
            table.addRowSelectionInterval(3, 3);
        });
        // Rows 1 and 3 are selected, that is b and the newly added empty row, so removing them
        // leaves a and x.
        click("removerowBtn");
        assertEquals(2, table.getRowCount());
        assertEquals("a", table.getValueAt(0, 0));
        assertEquals("x", table.getValueAt(1, 0));
    }

    @Test
    public void computeEvaluatesTheLogic1EquationWithTheTable() throws Exception {
        rows(new Object[][] {{"a", "3", "", ""}, {"b", "4", "", ""}});
        JTextField equation = component("equationFormTextField");
        JTextField result = component("resultTextField");
        equation.setText("a + b*2");
        click("computeButton");
        assertEquals("11.0", result.getText());

        // The $ makes the equation invalid, and compute reports it in a message dialog, the only
        // dialog in this test.
        equation.setText("a+$b");
        click("computeButton");
        assertEquals(List.of("The equation you have entered is invalid"), dialogs);
    }

    @Test
    public void solveEvaluatesTheLogic2EquationAndReportsItsErrors() throws Exception {
        rows(new Object[][] {{"a", "3", "", ""}, {"b", "4", "", ""}});
        JTextField equation = component("equationText2");
        JTextField result = component("resultText2");
        equation.setText("(a+b)*2");
        click("solveButton");
        assertEquals("14.0", result.getText());

        equation.setText("(a+b");
        click("solveButton");
        equation.setText("(a+b)*y");
        click("solveButton");
        // The unbalanced brackets and the unknown name each raise one message, and after the
        // failed solve the result field is left empty.
        assertEquals(List.of(" invalid brackets ", "Please Enter value of : y"), dialogs);
        assertEquals("", result.getText());
    }

    @Test
    public void saveThenLoadBringsTheRowsBack() throws Exception {
        Object[][] saved = {{"a", "3", "m", "length a"}, {"b", "4", "m", "length b"}, {"x", "5", "", ""}};
        rows(saved);
        answerFile = new File(folder.getRoot(), "vars.txt");
        click("saveBtn");
        // The file holds one tab-separated line per row, with the four columns in order.
        List<String> lines = Files.readAllLines(answerFile.toPath());
        assertEquals("a\t3\tm\tlength a", lines.get(0));
        assertEquals(3, lines.size());

        // Clearing the table first proves that the rows come back from the file, including the
        // empty unit and description cells.
        rows(new Object[0][]);
        click("loadBtn");
        JTable table = component("userTable");
        assertEquals(3, table.getRowCount());
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                assertEquals(saved[row][col], table.getValueAt(row, col));
            }
        }
    }

    @Test
    public void loadOfAMissingFileKeepsTheRows() throws Exception {
        rows(new Object[][] {{"a", "3", "", ""}});
        answerFile = new File(folder.getRoot(), "missing.txt");
        click("loadBtn");
        // The first recorded dialog is the file chooser, and the second is the error message.
        assertEquals(2, dialogs.size());
        assertTrue(dialogs.get(1).toString().startsWith("Unable to load"));
        JTable table = component("userTable");
        assertEquals(1, table.getRowCount());
        assertEquals("a", table.getValueAt(0, 0));
    }

    @Test
    public void sizeCountsLetterRunsDigitRunsAndOtherCharacters() {
        // In "ab+12", ab is one letter run, + is one other character and 12 is one digit run,
        // giving 3. "AB" gives 2, so upper-case letters are counted one each.
        assertEquals(3, frame.Size("ab+12"));
        assertEquals(2, frame.Size("AB"));
        assertEquals(0, frame.Size(""));
    }
}

/*
 * A Swing window that lets the user keep a table of named values and evaluate equations against it
 * in two independent ways. The left side is the shared table (Name, Value, Unit, Discription): Add
 * and Remove edit its rows, and Save and Load write it to or replace it from a tab-separated text
 * file. The Logic 1 panel strips spaces from its equation, pairs the table's first two columns,
 * reads operator and keyword lists from a resource bundle and passes all of these to the
 * InstanceMethods instance, showing any non-empty result. The Logic 2 panel hands its own two text
 * fields and the same table to a new Equation_Solver_Logic_2 on each click. main picks the Nimbus
 * look and feel when installed and builds the frame on the event dispatch thread.
 */
package com.prinonex.evaluator.ui;

import com.prinonex.evaluator.logic1.util.InstanceMethods;
import com.prinonex.evaluator.logic2.util.Equation_Solver_Logic_2;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.table.DefaultTableModel;

/**
 * Main frame used for initializing the whole UI components
 *
 */
public class EquationEvaluator extends javax.swing.JFrame {

    /**
     * Creates frameobject for the Logic evaluator
     */
    public EquationEvaluator() {
        // initComponents must run first because it creates userTable; the table setup below would
        // otherwise throw a NullPointerException.
        initComponents();
        // A light gray grid, one pixel of spacing and setShowGrid(true) together draw visible
        // borders between cells.
        this.userTable.setGridColor(Color.lightGray);
        this.userTable.setIntercellSpacing(new Dimension(1, 1));
        this.userTable.setShowGrid(true);
        this.userTable.setRowHeight(30);
        // Ends any cell edit when the table loses focus, so text still being typed reaches the
        // model before a button such as Compute or Save reads the table.
        this.userTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Passing null centres the frame on the screen; it runs after pack() in initComponents so
        // the frame's size is already known.
        this.setLocationRelativeTo(null);
    }

    /**
     * Initialize all the components for the main frame
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Builds the component tree: a horizontal split with the table panel on the left and, on
        // the right, a vertical split holding Logic 1 above Logic 2; nothing is sized until pack()
        // at the end.
        evaluatorSplitPane = new javax.swing.JSplitPane();
        rightSplitPanel = new javax.swing.JPanel();
        logicSeparatorSplitPane = new javax.swing.JSplitPane();
        logic1Panel = new javax.swing.JPanel();
        componentsPanel = new javax.swing.JPanel();
        equationFormLabel = new javax.swing.JLabel();
        resultLabel = new javax.swing.JLabel();
        equationFormTextField = new javax.swing.JTextField();
        resultTextField = new javax.swing.JTextField();
        controlPanel = new javax.swing.JPanel();
        computeButton = new javax.swing.JButton();
        logic2Panel = new javax.swing.JPanel();
        logic2ComponentsPanel = new javax.swing.JPanel();
        equationLabel2 = new javax.swing.JLabel();
        resultLabel2 = new javax.swing.JLabel();
        equationText2 = new javax.swing.JTextField();
        resultText2 = new javax.swing.JTextField();
        logic2ControlPanel = new javax.swing.JPanel();
        solveButton = new javax.swing.JButton();
        leftSplitPanel = new javax.swing.JPanel();
        leftSplitScrollPane = new javax.swing.JScrollPane();
        userTable = new javax.swing.JTable();
        tableControlPanel = new javax.swing.JPanel();
        addrowBtn = new javax.swing.JButton();
        removerowBtn = new javax.swing.JButton();
        saveBtn = new javax.swing.JButton();
        loadBtn = new javax.swing.JButton();
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Equation Evaluator");
        // The divider starts 450 pixels from the left, and a resize weight of 0.3 gives the left
        // side 30% of any extra width when the frame grows.
        evaluatorSplitPane.setDividerLocation(450);
        evaluatorSplitPane.setDividerSize(15);
        evaluatorSplitPane.setResizeWeight(0.3);
        evaluatorSplitPane.setOneTouchExpandable(true);
        rightSplitPanel.setLayout(new java.awt.BorderLayout());

        // A vertical split stacks Logic 1 over Logic 2, and the weight of 0.5 shares extra height
        // evenly between them.
        logicSeparatorSplitPane.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        logicSeparatorSplitPane.setResizeWeight(0.5);
        // A titled border with a bold blue 14-point title marks the Logic 1 area.
        logic1Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Logic 1 ", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 255))); // NOI18N
        logic1Panel.setPreferredSize(new java.awt.Dimension(600, 150));
        logic1Panel.setLayout(new java.awt.BorderLayout());

        componentsPanel.setPreferredSize(new java.awt.Dimension(600, 150));

        equationFormLabel.setText(" Equation Form");
        equationFormLabel.setPreferredSize(new java.awt.Dimension(120, 15));

        resultLabel.setText("Result");
        resultLabel.setPreferredSize(new java.awt.Dimension(120, 15));

        equationFormTextField.setPreferredSize(new java.awt.Dimension(350, 30));

        resultTextField.setPreferredSize(new java.awt.Dimension(350, 30));

        // GroupLayout arranges two columns, labels on the left and text fields on the right, with
        // the equation row above the result row.
        GroupLayout componentsPanelLayout = new GroupLayout(componentsPanel);
        componentsPanel.setLayout(componentsPanelLayout);
        // Horizontally, the label column and the field column sit side by side; the result label's
        // group is trailing-aligned so it ends where the equation label's group ends.
        componentsPanelLayout.setHorizontalGroup(
            componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(componentsPanelLayout.createSequentialGroup()
                .addGroup(componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(componentsPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(equationFormLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20))
                    .addGroup(GroupLayout.Alignment.TRAILING, componentsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(resultLabel, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                        .addGap(16, 16, 16)))
                .addGroup(componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(equationFormTextField, GroupLayout.PREFERRED_SIZE, 403, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resultTextField, GroupLayout.PREFERRED_SIZE, 407, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );
        // linkSize gives both labels one width and both fields one width, so the rows line up even
        // though the widths given above differ (403 and 407).
        componentsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {equationFormLabel, resultLabel});
        componentsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {equationFormTextField, resultTextField});
        // Vertically: a 30-pixel top gap, the equation row, a 50-pixel gap, the result row and a
        // 53-pixel bottom gap, each row baseline-aligned so label text sits level with field text.
        componentsPanelLayout.setVerticalGroup(
            componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(componentsPanelLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(equationFormLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(equationFormTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(50, 50, 50)
                .addGroup(componentsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(resultLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resultTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(53, 53, 53))
        );
        componentsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {equationFormLabel, resultLabel});
        componentsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {equationFormTextField, resultTextField});

        // The fields fill the centre of the Logic 1 panel and the button row sits below them in
        // the south.
        logic1Panel.add(componentsPanel, java.awt.BorderLayout.CENTER);

        // The button row is centred with 20 pixels between buttons and 10 above and below.
        controlPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 20, 10));

        computeButton.setText("Compute");
        computeButton.setPreferredSize(new java.awt.Dimension(120, 25));
        // The anonymous listener only forwards the click to computeButtonActionPerformed, which
        // runs on the event dispatch thread.
        computeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                computeButtonActionPerformed(evt);
            }
        });
        controlPanel.add(computeButton);

        logic1Panel.add(controlPanel, java.awt.BorderLayout.SOUTH);

        logicSeparatorSplitPane.setTopComponent(logic1Panel);

        // Logic 2 repeats the Logic 1 layout with its own components, so its fields are
        // independent of Logic 1's.
        logic2Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Logic 2", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 14), new java.awt.Color(0, 0, 255))); // NOI18N
        logic2Panel.setPreferredSize(new java.awt.Dimension(600, 150));
        logic2Panel.setLayout(new java.awt.BorderLayout());

        logic2ComponentsPanel.setPreferredSize(new java.awt.Dimension(600, 150));

        equationLabel2.setText(" Equation Form");
        equationLabel2.setPreferredSize(new java.awt.Dimension(120, 15));

        resultLabel2.setText("Result");
        resultLabel2.setPreferredSize(new java.awt.Dimension(120, 15));

        equationText2.setPreferredSize(new java.awt.Dimension(350, 30));

        resultText2.setPreferredSize(new java.awt.Dimension(350, 30));

        GroupLayout logic2ComponentsPanelLayout = new GroupLayout(logic2ComponentsPanel);
        logic2ComponentsPanel.setLayout(logic2ComponentsPanelLayout);
        // Same two-column arrangement as Logic 1, with slightly different gaps (24 and 20 instead
        // of 20 and 16).
        logic2ComponentsPanelLayout.setHorizontalGroup(
            logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logic2ComponentsPanelLayout.createSequentialGroup()
                .addGroup(logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(logic2ComponentsPanelLayout.createSequentialGroup()
                        .addGap(25, 25, 25)
                        .addComponent(equationLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(24, 24, 24))
                    .addGroup(GroupLayout.Alignment.TRAILING, logic2ComponentsPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(resultLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)))
                .addGroup(logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(equationText2, GroupLayout.PREFERRED_SIZE, 397, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resultText2, GroupLayout.PREFERRED_SIZE, 403, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );
        logic2ComponentsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {equationLabel2, resultLabel2});
        logic2ComponentsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {equationText2, resultText2});
        logic2ComponentsPanelLayout.setVerticalGroup(
            logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(logic2ComponentsPanelLayout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(equationLabel2, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                    .addComponent(equationText2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(50, 50, 50)
                .addGroup(logic2ComponentsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(resultText2, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(resultLabel2, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                .addGap(55, 55, 55))
        );
        logic2ComponentsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {equationLabel2, resultLabel2});
        logic2ComponentsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {equationText2, resultText2});

        logic2Panel.add(logic2ComponentsPanel, java.awt.BorderLayout.CENTER);

        logic2ControlPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 20, 10));

        solveButton.setText("Solve");
        solveButton.setPreferredSize(new java.awt.Dimension(120, 25));
        // Forwards the click to solveButtonActionPerformed.
        solveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                solveButtonActionPerformed(evt);
            }
        });
        logic2ControlPanel.add(solveButton);

        logic2Panel.add(logic2ControlPanel, java.awt.BorderLayout.SOUTH);

        logicSeparatorSplitPane.setBottomComponent(logic2Panel);

        rightSplitPanel.add(logicSeparatorSplitPane, java.awt.BorderLayout.CENTER);

        evaluatorSplitPane.setRightComponent(rightSplitPanel);

        leftSplitPanel.setLayout(new java.awt.BorderLayout());

        // The model starts with no rows and four columns; Compute reads column 0 as names and
        // column 1 as values, and Save and Load use all four in this order.
        userTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                
            },
            new String [] {
                "Name", "Value", "Unit", "Discription"
            }
        ));
        leftSplitScrollPane.setViewportView(userTable);
        // Minimum and preferred widths keep each column readable; the description column is given
        // the most room.
        userTable.getColumnModel().getColumn(0).setMinWidth(50);
        userTable.getColumnModel().getColumn(0).setPreferredWidth(70);
        userTable.getColumnModel().getColumn(1).setMinWidth(50);
        userTable.getColumnModel().getColumn(1).setPreferredWidth(70);
        userTable.getColumnModel().getColumn(2).setMinWidth(50);
        userTable.getColumnModel().getColumn(2).setPreferredWidth(70);
        userTable.getColumnModel().getColumn(3).setMinWidth(100);
        userTable.getColumnModel().getColumn(3).setPreferredWidth(150);

        leftSplitPanel.add(leftSplitScrollPane, java.awt.BorderLayout.CENTER);

        // The four table buttons are centred with 15 pixels between them.
        tableControlPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 15, 10));

        addrowBtn.setText("Add");
        addrowBtn.setPreferredSize(new java.awt.Dimension(95, 25));
        // Each table button's listener forwards to its handler method below.
        addrowBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addrowBtnActionPerformed(evt);
            }
        });
        tableControlPanel.add(addrowBtn);

        removerowBtn.setText("Remove");
        removerowBtn.setPreferredSize(new java.awt.Dimension(95, 25));
        removerowBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                removerowBtnActionPerformed(evt);
            }
        });
        tableControlPanel.add(removerowBtn);

        saveBtn.setText("Save");
        saveBtn.setPreferredSize(new java.awt.Dimension(95, 25));
        saveBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveBtnActionPerformed(evt);
            }
        });
        tableControlPanel.add(saveBtn);

        loadBtn.setText("Load");
        loadBtn.setPreferredSize(new java.awt.Dimension(95, 25));
        loadBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadBtnActionPerformed(evt);
            }
        });
        tableControlPanel.add(loadBtn);

        leftSplitPanel.add(tableControlPanel, java.awt.BorderLayout.SOUTH);

        evaluatorSplitPane.setLeftComponent(leftSplitPanel);

        // The outer split pane fills the centre of the frame's content pane.
        getContentPane().add(evaluatorSplitPane, java.awt.BorderLayout.CENTER);

        // pack() sizes the frame to its components' preferred sizes; the constructor then centres
        // it.
        pack();
    }

    private void addrowBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addrowBtnActionPerformed
        // Add row button clicked on the left panel
        String col[] = {"", "", "", ""};
        // Inserting at the current row count puts the new row at the end of the table.
        int rowcount = userTable.getRowCount();
        DefaultTableModel dtm = (DefaultTableModel) userTable.getModel();
        // The row holds empty strings rather than nulls, so Compute's toString() calls on these
        // cells succeed.
        dtm.insertRow(rowcount, col);
    }//GEN-LAST:event_addrowBtnActionPerformed

    private void removerowBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_removerowBtnActionPerformed
        // Remove row button clicked on the left panel
        int selectedrows[] = userTable.getSelectedRows();
        int count = userTable.getSelectedRowCount();
        DefaultTableModel dtm = (DefaultTableModel) userTable.getModel();
        // Each removeRow shifts the rows below it up by one, so the selected rows, in ascending
        // order, are removed from the last one up. With no selection count is 0 and nothing is
        // removed.
        while (count != 0) {
            count--;
            dtm.removeRow(selectedrows[count]);
        }
    }//GEN-LAST:event_removerowBtnActionPerformed

    /**
     * Counts the tokens of the text: each run of lowercase letters, each run
     * of digits and every other single character counts as one token.
     */
    public int Size(String text) {
        // Scans left to right, counting one token for each run of lowercase letters, each run of
        // digits, and each other single character, including spaces and capitals; an empty string
        // returns 0.
        int i;
        int size = 0;
        for (i = 0; i < text.length(); i++) {
            if (text.charAt(i) >= 'a' && text.charAt(i) <= 'z') {
                // The inner loop stops at the first character that is not a lowercase letter, or
                // at the end of the text.
                while (i < text.length() && text.charAt(i) >= 'a' && text.charAt(i) <= 'z') {
                    i++;
                }
                // Stepping i back one lets the for loop's i++ land on the character that ended the
                // run, so it is not skipped; for "ab+12*c" the runs give ab, +, 12, *, c and a
                // size of 5.
                i--;
                size++;
            } else if (text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                while (i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                    i++;
                }
                // The digit branch likewise steps back after its run so the next character is
                // examined.
                size++;
                i--;
            } else {
                size++;
            }
        }
        return (size);
    }

    /**
     * Writes the table to a file chosen by the user, one line a row, its four cells separated by
     * tabs.
     */
    private void saveBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveBtnActionPerformed
        // Save button clicked on the left panel
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        // Cancelling or closing the dialog returns without writing anything.
        if (chooser.showSaveDialog(this) != javax.swing.JFileChooser.APPROVE_OPTION) {
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) userTable.getModel();
        // The PrintWriter creates or overwrites the chosen file in UTF-8, and try-with-resources
        // closes it even if a later step throws.
        try (java.io.PrintWriter out = new java.io.PrintWriter(chooser.getSelectedFile(), "UTF-8")) {
            for (int row = 0; row < dtm.getRowCount(); row++) {
                for (int col = 0; col < dtm.getColumnCount(); col++) {
                    // A tab goes before every cell except the first, so a row x, 5, m, len becomes
                    // "x\t5\tm\tlen"; Load splits on the same tab, so a tab typed inside a cell
                    // would come back as a cell boundary.
                    out.print((col == 0 ? "" : "\t") + dtm.getValueAt(row, col));
                }
                out.println();
            }
        } catch (java.io.IOException ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Unable to save " + chooser.getSelectedFile());
        }
    }//GEN-LAST:event_saveBtnActionPerformed

    /**
     * Replaces the table's rows with the lines of a file chosen by the user, each line's
     * tab-separated cells making one row. A file that can't be read leaves the table as it was.
     */
    private void loadBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_loadBtnActionPerformed
        // Load button clicked on the left panel
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        // Cancelling the dialog leaves the table unchanged.
        if (chooser.showOpenDialog(this) != javax.swing.JFileChooser.APPROVE_OPTION) {
            return;
        }
        java.util.List<String> lines;
        try {
            // readAllLines decodes the file as UTF-8, matching Save; undecodable bytes raise an
            // IOException and lead to the message below.
            lines = java.nio.file.Files.readAllLines(chooser.getSelectedFile().toPath());
        } catch (java.io.IOException ex) {
            javax.swing.JOptionPane.showMessageDialog(this, "Unable to load " + chooser.getSelectedFile());
            return;
        }
        DefaultTableModel dtm = (DefaultTableModel) userTable.getModel();
        // The rows are cleared only after the whole file has been read, so a failed read keeps the
        // current rows.
        dtm.setRowCount(0);
        for (String line : lines) {
            // Missing cells stay "", because Compute calls toString() on the cells.
            String col[] = {"", "", "", ""};
            // A limit of -1 keeps trailing empty cells, so "x\t5\t\t" yields four cells; "a\tb"
            // fills only two and leaves the others "", cells past the fourth are dropped, and an
            // empty line becomes a blank row.
            String[] cells = line.split("\t", -1);
            System.arraycopy(cells, 0, col, 0, Math.min(cells.length, col.length));
            dtm.addRow(col);
        }
    }//GEN-LAST:event_loadBtnActionPerformed

    private void computeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_computeButtonActionPerformed
        // Logic 1's compute button clicked
        String equation = equationFormTextField.getText();
        /**
         * ************************** No spaces taken as part of equation
         * *****************
         */
        String equationForm = "";
        // Only the space character is dropped, so "a + b" becomes "a+b" while tabs and other
        // whitespace stay in the equation.
        for (int i = 0; i < equation.length(); i++) {
            if (equation.charAt(i) != ' ') {
                equationForm = equationForm + equation.charAt(i);
            }
        }
        // tableVars[i] and tableVals[i] come from the same row, so a name and its value share an
        // index.
        int rowcount = userTable.getRowCount();
        String[] tableVars = new String[rowcount];
        String[] tableVals = new String[rowcount];
        for (int var = 0; var < rowcount; var++) {
            // toString() is called on every name cell; rows from Add and Load hold "", so a blank
            // name arrives as an empty string.
            tableVars[var] = userTable.getValueAt(var, 0).toString();
        }
        for (int var = 0; var < rowcount; var++) {
            tableVals[var] = userTable.getValueAt(var, 1).toString();
        }
        // Load the properties file for getting operators and keywords
        ResourceBundle rb = ResourceBundle.getBundle("com/prinonex/evaluator/property/keyfile");
        String operatorsText = rb.getString("operators").trim();
        // trim() only removes whitespace at the ends of the whole value, so spaces around commas
        // stay inside entries: "+, -" gives "+" and " -".
        String[] operators = operatorsText.split(",");
        String keywordsText = rb.getString("keywords").trim();
        String[] keywords = keywordsText.split(",");
        InstanceMethods es = InstanceMethods.getInstance();
        // The stripped equation, the paired names and values and both lists are all handed to
        // solve in one call.
        String result = es.solve(equationForm, tableVars, tableVals, operators, keywords);
        // An empty result leaves whatever the result field already showed.
        if (!result.isEmpty()) {
            resultTextField.setText(result);
        }
    }//GEN-LAST:event_computeButtonActionPerformed

    /**
     * Each click builds a new solver over the Logic 2 fields and the shared table, so no solver
     * state carries over between clicks.
     */
    private void solveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_solveButtonActionPerformed
        // Solve button is clicked on Logic 2 panel of Main Frame
        Equation_Solver_Logic_2 es = new Equation_Solver_Logic_2(this.equationText2, this.resultText2, this.userTable);
        es.solve();
    }//GEN-LAST:event_solveButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Set the Nimbus look and feel
         */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /*
         * If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Scans the installed looks and feels and switches to the first one named Nimbus; if
            // none matches, the default stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of these failures is only logged, and the frame is still created with the
            // current look and feel.
            java.util.logging.Logger.getLogger(EquationEvaluator.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(EquationEvaluator.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(EquationEvaluator.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(EquationEvaluator.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /*
         * Create and display the form
         */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // The frame is built and shown inside invokeLater so that all Swing work happens
                // on the event dispatch thread.
                new EquationEvaluator().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addrowBtn;
    private javax.swing.JPanel componentsPanel;
    private javax.swing.JButton computeButton;
    private javax.swing.JPanel controlPanel;
    private javax.swing.JLabel equationFormLabel;
    /**
     * Read by Compute as the Logic 1 equation.
     */
    private javax.swing.JTextField equationFormTextField;
    /**
     * Passed with resultText2 to the Logic 2 solver on each Solve click.
     */
    private javax.swing.JTextField equationText2;
    private javax.swing.JSplitPane evaluatorSplitPane;
    private javax.swing.JLabel equationLabel2;
    private javax.swing.JLabel resultLabel2;
    private javax.swing.JPanel leftSplitPanel;
    private javax.swing.JScrollPane leftSplitScrollPane;
    private javax.swing.JButton loadBtn;
    private javax.swing.JPanel logic1Panel;
    private javax.swing.JPanel logic2ComponentsPanel;
    private javax.swing.JPanel logic2ControlPanel;
    private javax.swing.JPanel logic2Panel;
    private javax.swing.JSplitPane logicSeparatorSplitPane;
    private javax.swing.JButton removerowBtn;
    private javax.swing.JLabel resultLabel;
    private javax.swing.JTextField resultText2;
    /**
     * Written by Compute only when the result is non-empty.
     */
    private javax.swing.JTextField resultTextField;
    private javax.swing.JPanel rightSplitPanel;
    private javax.swing.JButton saveBtn;
    private javax.swing.JButton solveButton;
    private javax.swing.JPanel tableControlPanel;
    /**
     * Shared by the table buttons, Compute and the Logic 2 solver; column 0 holds names and column
     * 1 values.
     */
    private javax.swing.JTable userTable;
    // End of variables declaration//GEN-END:variables
}

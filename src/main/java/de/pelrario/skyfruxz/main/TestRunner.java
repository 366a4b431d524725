/*
 * JavaFX start hook that prints the current time, then that time moved forward by a fixed span.
 */
package de.pelrario.skyfruxz.main;

import java.util.Calendar;

import javafx.application.Application;
import javafx.stage.Stage;

public class TestRunner extends Application {

    @Override
    public void start(Stage primaryStage) throws Exception {

        Calendar cal = Calendar.getInstance();

        System.out.println(cal.getTime().toString());

        cal.add(Calendar.YEAR, 2);
        // 33 months; with the two years above, the second print is 5 years 9 months later.
        cal.add(Calendar.MONTH, 8 + 12 * 2 + 1);

        System.out.println(cal.getTime().toString());

    }
}

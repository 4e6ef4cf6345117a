/*
 * Serializable name and value pair for one point of a series; ChartData.collectNames reads the
 * names as categories and collectValues reads the values, with an empty name and zero as defaults.
 */
package chart;

import java.io.Serializable;

/**
 * Data point for chart series.
 */
public class DataPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private String name = "";
    private double value = 0d;
    
    public DataPoint() {
    }
    
    public DataPoint(String name, double value) {
        this.name = name;
        this.value = value;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public double getValue() {
        return value;
    }
    
    public void setValue(double value) {
        this.value = value;
    }
}

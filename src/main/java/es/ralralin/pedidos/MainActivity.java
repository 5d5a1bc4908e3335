/*
 * Android activity that takes all its behaviour from Capacitor's BridgeActivity and adds none of
 * its own.
 */
package es.ralralin.pedidos;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}

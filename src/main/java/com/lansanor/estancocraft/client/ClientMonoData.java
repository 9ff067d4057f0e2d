package com.lansanor.estancocraft.client;

/**
 * Caja para guardar estáticamente el timer que recibe el cliente desde el servidor para dibujar la barra de abstinencia.
 */
public class ClientMonoData {
    /**
     * Written by the network sync packet and read by the HUD overlay; both stay at their defaults
     * until the first packet arrives.
     */
    private static int monoTimer;
    private static boolean isAdicto;

    /**
     * Configura los datos recibidos.
     * @param timer El tiempo de abstinencia
     * @param adicto Si es adicto
     */
    public static void set(int timer, boolean adicto) {
        // Timer and flag are always replaced together, so the overlay never mixes a new timer with
        // an old flag.
        ClientMonoData.monoTimer = timer;
        ClientMonoData.isAdicto = adicto;
    }

    public static int getMonoTimer() { return monoTimer; }

    public static boolean isAdicto() { return isAdicto; }
}

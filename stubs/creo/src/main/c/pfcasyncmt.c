/* Stand-in for the native library pfcasyncmt of Creo's J-Link: empty, so that System.loadLibrary("pfcasyncmt") succeeds. */

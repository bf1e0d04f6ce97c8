#!/bin/sh
# Build step (run by Maven at generate-sources): puts the AARs' classes on the class path and
# compiles src/main/res with Debian's aapt into R.java and the resource APK Robolectric loads.
set -e
if ! command -v aapt2 >/dev/null 2>&1 || ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  (apt-get update -qq && apt-get install -y -qq aapt android-framework-res) >/dev/null
fi
exec python3 "$(dirname "$0")/resources.py" "$1"

#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied
# every AAR of the dependency graph to target/aar/<scope>/. Does, with Debian's aapt instead of the
# Android SDK, what the Android Gradle plugin does for unit tests:
#   1. classes.jar (+ libs/*.jar) of each AAR -> target/classes (test scope: target/test-classes)
#   2. aapt: target/resources.ap_ and R.java for the app and for every library package
#   3. target/test-classes/com/android/tools/test_config.properties, read by Robolectric
set -eu
cd "$(dirname "$0")/../.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack ARCHIVE DIR -- unzip if installed (fast), else the JDK's jar tool
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -qo "$1" -d "$2"
  else (cd "$2" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$1"); fi
}

res="" assets="" pkgs=""
[ -d "$ROOT/src/main/assets" ] && assets="-A $ROOT/src/main/assets"
rm -rf "$T/aar/x"
for aar in "$T"/aar/*/*.aar; do
  [ -e "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  dir=$T/aar/x/$(basename "$aar" .aar)
  unpack "$aar" "$dir"
  if [ "$scope" = test ]; then out=$T/test-classes; else out=$T/classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then unpack "$jar" "$out"; fi
  done
  [ "$scope" = test ] && continue
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  [ -n "$(ls -A "$dir/assets" 2>/dev/null)" ] && assets="$assets -A $dir/assets"
  # a library's classes read its own R class, which the AAR does not ship: generate it when R.txt lists any
  if [ -s "$dir/R.txt" ]; then
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done

mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086 # $res and $assets are lists of "-S dir" / "-A dir" words
aapt package -f -m --auto-add-overlay -I "$FRAMEWORK_RES" \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" $res $assets \
  --extra-packages "$(printf '%s\n' $pkgs | sort -u | paste -sd: -)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS

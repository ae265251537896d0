#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AARs copied to target/aars
# on the class path (target/classes), makes R for the app and every library with Debian's aapt,
# packs the binary resources, and writes Robolectric's test_config.properties.
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

T=target
mkdir -p $T/classes $T/aar-res $T/generated-sources/aapt $T/test-classes/com/android/tools
res_args=() packages=()
# material and appcompat first: their resources override the ones of the libraries below them
for aar in $(ls $T/aars/material-*.aar $T/aars/appcompat-*.aar; ls $T/aars/*.aar | grep -v -e /material- -e /appcompat-); do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'; done
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J $T/generated-sources/aapt --extra-packages "$extra" -F $T/res.apk

root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/res.apk
android_custom_package=com.fentavo.chatgpt
EOF

#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unpacks each library aar, and puts its classes where javac and the tests see them;
#  2. compiles the app's resources together with the aars' with Debian's aapt (v1) into
#     <build>/resources.ap_ and R.java for com.mibetro and every library package that has resources;
#  3. writes com/android/tools/test_config.properties, which points Robolectric at them.
# Usage: android-resources.sh <aar dir> <classes dir> <generated R dir> <framework-res.apk>
set -euo pipefail
aars=$1 classes=$2 gen=$3 framework=$4
project=$(cd "$(dirname "$0")/.." && pwd)
build=$(dirname "$classes")
unpacked=$build/aar-unpacked
mkdir -p "$unpacked" "$classes" "$gen"

res_args=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not read <id name="x"/> in values files.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  if [ ! -f "$classes/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    touch "$classes/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

app_args=()
[ -d "$project/src/main/res" ] && app_args+=(-S "$project/src/main/res")
[ -d "$project/src/main/assets" ] && app_args+=(-A "$project/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$project/src/main/AndroidManifest.xml" "${app_args[@]}" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$build/resources.ap_"

config=$build/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$build/resources.ap_
android_merged_manifest=$project/src/main/AndroidManifest.xml
android_custom_package=com.mibetro
EOF

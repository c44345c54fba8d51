#!/usr/bin/env python3
"""Stand-in for MediInfo's two back ends, which can't be had here: a small HTTP server (standard
library only) for exactly the endpoints of ApiService, and the app icons that GetAboutUs's url
points at.

  common API (base .../common/): device_info, GetAboutUs, versionCheckAPI, SendFeedback
  medicine API (base .../med/):  <Category>/List for the eight categories

Replies are computed from the data files in --data (apps.json: each app id's version row and
about-us content; med.json: each category's entries; icons/), re-read on every request, and from
what the requests send. Devices and feedback are stored there too, in devices.json and
feedback.json.

  python3 stubs/server/server.py [--port 8765] [--data DIR]
"""
import argparse
import json
import os
import re
import shutil
import tempfile
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

CATEGORIES = {"DrugsInfo", "HerbalMeds", "HomeoMeds", "Ayurveda", "MedicalTests",
              "MedicalTerms", "PharmacyTerms", "NIHLabTestsInfo"}
EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
LOCK = threading.Lock()


class Store:
    def __init__(self, folder):
        self.folder = folder

    def read(self, name, default):
        path = os.path.join(self.folder, name)
        if not os.path.exists(path):
            return default
        with open(path, encoding="utf-8") as f:
            return json.load(f)

    def write(self, name, value):
        with open(os.path.join(self.folder, name), "w", encoding="utf-8") as f:
            json.dump(value, f, indent=1)

    def app(self, app_id):
        return self.read("apps.json", {}).get(app_id or "")


def add_device(store, form, _base):
    app_id = form.get("app_id", "")
    if store.app(app_id) is None:
        return {"status": "0", "message": "Unknown app id"}
    token = form.get("push_token", "")
    with LOCK:
        devices = store.read("devices.json", [])
        row = next((d for d in devices if d["app_id"] == app_id and d["push_token"] == token), None)
        if row is None:
            devices.append(dict(form))
            message = "Device added"
        else:
            row.update(form)
            message = "Device updated"
        store.write("devices.json", devices)
    return {"status": "1", "message": message}


def about_us(store, form, base):
    app = store.app(form.get("app_id"))
    if app is None:
        return {"status": "0", "message": "Unknown app id"}
    return {"status": "1", "message": "", "url": base + "icons/", "data": [app["about"]]}


def check_version(store, body, _base):
    app = store.app(body.get("app_id"))
    if app is None:
        return {"success": "0", "msg": "Unknown app id", "data": []}
    return {"success": "1", "msg": "", "data": [dict(app["version"], app_id=body["app_id"])]}


def send_feedback(store, body, _base):
    fields = {k: str(body.get(k, "")).strip() for k in ("app_id", "email", "user_name", "message")}
    if store.app(fields["app_id"]) is None:
        return {"status": "0", "message": "Unknown app id"}
    if not fields["user_name"] or not fields["message"] or not EMAIL.match(fields["email"]):
        return {"status": "0", "message": "Name, a valid e-mail and a message are required"}
    with LOCK:
        feedback = store.read("feedback.json", [])
        feedback.append(fields)
        store.write("feedback.json", feedback)
    return {"status": "1", "message": "Thank you for your feedback"}


FORM_ROUTES = {"device_info": add_device, "GetAboutUs": about_us}
JSON_ROUTES = {"versionCheckAPI": check_version, "SendFeedback": send_feedback}


class Handler(BaseHTTPRequestHandler):
    store = None

    def reply(self, code, value):
        data = json.dumps(value).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def base(self):
        return "http://%s/common/" % self.headers.get("Host", "localhost")

    def icon(self, name):
        path = os.path.join(self.store.folder, "icons", os.path.basename(name))
        if not os.path.isfile(path):
            self.reply(404, {"message": "Not found"})
            return
        with open(path, "rb") as f:
            data = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        parts = self.path.strip("/").split("/")
        if len(parts) == 3 and parts[0] == "med" and parts[1] in CATEGORIES and parts[2] == "List":
            entries = self.store.read("med.json", {}).get(parts[1], [])
            self.reply(200, {"StatusCode": 200, "Message": "Success", "Entity": entries})
        elif len(parts) == 3 and parts[:2] == ["common", "icons"]:
            self.icon(parts[2])
        else:
            self.reply(404, {"message": "Not found"})

    def do_POST(self):
        parts = self.path.strip("/").split("/")
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8")
        if len(parts) != 2 or parts[0] != "common":
            self.reply(404, {"message": "Not found"})
        elif parts[1] in FORM_ROUTES:
            form = {k: v[0] for k, v in parse_qs(raw, keep_blank_values=True).items()}
            self.reply(200, FORM_ROUTES[parts[1]](self.store, form, self.base()))
        elif parts[1] in JSON_ROUTES:
            try:
                body = json.loads(raw or "{}")
            except ValueError:
                self.reply(400, {"message": "Body is not JSON"})
                return
            self.reply(200, JSON_ROUTES[parts[1]](self.store, body, self.base()))
        else:
            self.reply(404, {"message": "Not found"})


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", help="folder for the data and what is stored; "
                                       "default: a fresh copy of stubs/server/data")
    args = parser.parse_args()
    folder = args.data
    if folder is None:
        folder = tempfile.mkdtemp(prefix="mediinfo-stub-")
        shutil.copytree(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"),
                        folder, dirs_exist_ok=True)
    Handler.store = Store(folder)
    server = ThreadingHTTPServer(("localhost", args.port), Handler)
    print("stub server on port %d, data in %s" % (args.port, folder), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
